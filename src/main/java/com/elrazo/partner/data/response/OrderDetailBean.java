/*
 * Holder for one item shown in an order, built through a five-argument constructor, with an extra
 * discount price that has only a getter.
 */
package com.elrazo.partner.data.response;

public class OrderDetailBean {


    private String devGoodsKind;
    private String goodsName;
    private String devGoodsPrice;
    /**
     * This field is not a constructor parameter and has no setter, so the constructor leaves it
     * null and nothing in this class assigns it.
     */
    private String devDiscountPrice;
    private String devGoodsCount;
    private String devGoodsImgUrl;

    /**
     * The argument order is kind, name, price, count, image URL, and there is no no-argument
     * constructor. Every argument is a String, so swapping price and count still compiles and
     * stores the wrong values.
     */
    public OrderDetailBean(String devGoodsKind, String goodsName, String devGoodsPrice, String devGoodsCount, String devGoodsImgUrl) {
        this.devGoodsKind = devGoodsKind;
        this.goodsName = goodsName;
        this.devGoodsPrice = devGoodsPrice;
        this.devGoodsCount = devGoodsCount;
        this.devGoodsImgUrl = devGoodsImgUrl;
    }

    public String getDevDiscountPrice() {
        return devDiscountPrice;
    }

    public String getDevGoodsKind() {
        return devGoodsKind;
    }

    public void setDevGoodsKind(String devGoodsKind) {
        this.devGoodsKind = devGoodsKind;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDevGoodsPrice() {
        return devGoodsPrice;
    }

    public void setDevGoodsPrice(String devGoodsPrice) {
        this.devGoodsPrice = devGoodsPrice;
    }

    public String getDevGoodsCount() {
        return devGoodsCount;
    }

    public void setDevGoodsCount(String devGoodsCount) {
        this.devGoodsCount = devGoodsCount;
    }

    public String getDevGoodsImgUrl() {
        return devGoodsImgUrl;
    }

    public void setDevGoodsImgUrl(String devGoodsImgUrl) {
        this.devGoodsImgUrl = devGoodsImgUrl;
    }
}
