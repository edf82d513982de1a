package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 首页频道：按板块（plateInfo）给出条目，itemType 为 "banner" 的板块是轮播图。
 */
public class ChannelResponse extends BaseResponse {

    private List<PlateInfo> plateInfo;

    public List<PlateInfo> getPlateInfo() {
        return plateInfo;
    }

    public static class PlateInfo implements Serializable {
        private String itemType;
        private List<Items> items;

        public String getItemType() {
            return itemType;
        }

        public List<Items> getItems() {
            return items;
        }
    }

    /**
     * 板块条目；首页图标也用它，按 fnId 决定去向。
     */
    public static class Items implements Serializable {
        private String fnId;
        private String title;
        private String imgUrl;
        private String adUrl;

        public String getFnId() {
            return fnId;
        }

        public void setFnId(String fnId) {
            this.fnId = fnId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getAdUrl() {
            return adUrl;
        }
    }
}
