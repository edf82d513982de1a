/*
 * Models a shopping-cart query reply as a list of GoodsInfo items over the BaseResponse fields.
 * Each GoodsInfo implements Android Parcelable, so it can be passed between components.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 * Each item also keeps a selection flag for cart use.
 */
package com.elrazo.partner.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 购物车查询
 */

public class ShopCarQueryResponse extends BaseResponse {

    /**
     * goodsBadgePrice : 1
     * goodsDesc : NEW POS8.0
     * goodsId : 0001
     * goodsKind : 1
     * goodsName : POS
     * goodsPrice : 1
     * goodsTotal : 1
     * imgUrl : http://203.0.113.10:8888/47-2018042610.jpg
     */

    private List<GoodsInfo> goodsInfo;

    /**
     * There is no setter, so the list comes only from deserialization and is null if absent.
     */
    public List<GoodsInfo> getGoodsInfo() {
        return goodsInfo;
    }

    /**
     * The Parcelable contract here depends on the write order in writeToParcel matching the read
     * order in GoodsInfo(Parcel). Adding a field means adding it at the same position in both.
     */
    public static class GoodsInfo implements Parcelable {
        private String goodsId;         //商品ID
        private String goodsName;       //商品名称
        private String goodsPrice;      //商品售价
        private String goodsBadgePrice; //商品徽章价
        private String goodsDesc;       //商品描述
        private String imgUrl;          //图片
        private String goodsKind;       //商品类型
        private String goodsTotal;      //商品数量

        /**
         * This flag is not part of the listed server fields, defaults to false, and is still
         * written into the parcel so the selection survives passing the item along.
         */
        private boolean isSelected = false;      // 是否被选中（默认未选中）

        /**
         * Reads in parcel order, which differs from the declaration order: goodsTotal comes second
         * and goodsKind last, after the selection byte. Swapping any line would shift every later
         * value into the wrong field.
         */
        protected GoodsInfo(Parcel in) {
            goodsId = in.readString();
            goodsTotal = in.readString();
            goodsName = in.readString();
            goodsPrice = in.readString();
            goodsBadgePrice = in.readString();
            goodsDesc = in.readString();
            imgUrl = in.readString();
            // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads as
            // true.
            isSelected = in.readByte() != 0;
            goodsKind = in.readString();
        }

        /**
         * The parameter order mirrors the parcel order rather than the field declaration order, so
         * check positions carefully when calling it.
         */
        public GoodsInfo(String goodsId, String goodsTotal, String goodsName, String goodsPrice, String goodsBadgePrice, String goodsDesc, String imgUrl, boolean isSelected,
                         String goodsKind) {
            this.goodsId = goodsId;
            this.goodsTotal = goodsTotal;
            this.goodsName = goodsName;
            this.goodsPrice = goodsPrice;
            this.goodsBadgePrice = goodsBadgePrice;
            this.goodsDesc = goodsDesc;
            this.imgUrl = imgUrl;
            this.isSelected = isSelected;
            this.goodsKind = goodsKind;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * These setters return this so calls can be chained, for example
         * item.setSelected(true).setGoodsTotal("2").
         */
        public GoodsInfo setSelected(boolean selected) {
            isSelected = selected;
            return this;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public GoodsInfo setGoodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public String getGoodsKind() {
            return goodsKind;
        }

        public GoodsInfo setGoodsKind(String goodsKind) {
            this.goodsKind = goodsKind;
            return this;
        }

        public String getGoodsTotal() {
            return goodsTotal;
        }

        public GoodsInfo setGoodsTotal(String goodsTotal) {
            this.goodsTotal = goodsTotal;
            return this;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public GoodsInfo setGoodsName(String goodsName) {
            this.goodsName = goodsName;
            return this;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public GoodsInfo setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
            return this;
        }

        public String getGoodsBadgePrice() {
            return goodsBadgePrice;
        }

        public GoodsInfo setGoodsBadgePrice(String goodsBadgePrice) {
            this.goodsBadgePrice = goodsBadgePrice;
            return this;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public GoodsInfo setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
            return this;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public GoodsInfo setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        /**
         * Returns 0 because the item holds only strings and a boolean and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.goodsId);
            dest.writeString(this.goodsTotal);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsPrice);
            dest.writeString(this.goodsBadgePrice);
            dest.writeString(this.goodsDesc);
            dest.writeString(this.imgUrl);
            // A boolean is written as a single byte because Parcel is written here via writeByte
            // rather than a boolean write.
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeString(this.goodsKind);
        }

        /**
         * Android finds this factory by the public static final field name CREATOR, so the name
         * and modifiers must stay as they are.
         */
        public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
            @Override
            public GoodsInfo createFromParcel(Parcel source) {
                return new GoodsInfo(source);
            }

            @Override
            public GoodsInfo[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null; the framework
                // fills them.
                return new GoodsInfo[size];
            }
        };
    }
}
