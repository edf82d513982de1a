package com.elrazo.partner.data.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 头条/资讯列表；itemType 决定资讯行的版式（1、2 带图，3 纯文字）。
 */
public class HeadlinesResponse extends BaseResponse {

    private List<HeadlineInfo> headlineInfo;

    public List<HeadlineInfo> getHeadlineInfo() {
        return headlineInfo;
    }

    public static class HeadlineInfo implements Serializable, MultiItemEntity {
        private String title;
        private String subTitle;
        private String url;
        private String newsIconUrl;
        private int itemType;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getUrl() {
            return url;
        }

        public String getNewsIconUrl() {
            return newsIconUrl;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
