/*
 * Models start and guide pages as a list of PageInfo entries, each holding an order index, an
 * image address, a link address and a page type. PageInfo has only getters, so its fields come
 * from deserialization.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class StartGuidePageResponse extends BaseResponse {

    private List<PageInfo> pageInfo;

    public List<PageInfo> getPageInfo() {
        return pageInfo;
    }

    /**
     * The setter returns this so it can be chained with other calls.
     */
    public StartGuidePageResponse setPageInfo(List<PageInfo> pageInfo) {
        this.pageInfo = pageInfo;
        return this;
    }

    /**
     * The idx field is a string like the other indexes in this package, so it needs parsing before
     * numeric ordering.
     */
    public static class PageInfo {
        private String idx;                 // 图片顺序
        private String imgUrl;              // 图片地址
        private String linkUrl;             // 图片连接地址
        private String pageType;             // 页面类型（N正常|C已绑定）

        public String getPageType() {
            return pageType;
        }

        public String getIdx() {
            return idx;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
