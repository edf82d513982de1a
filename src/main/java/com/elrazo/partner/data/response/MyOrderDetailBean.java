/*
 * Serializable holder for one ordered item: goods name, kind, price, count and image URL, all kept
 * as strings with no parsing or validation.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure; adding or removing a field changes it and stops older serialized instances from being
 * read back.
 */
public class MyOrderDetailBean implements Serializable {
    private String goodsName;
    private String devGoodsKind;
    private String devGoodsPrice;
    private String devGoodsCount;
    private String devGoodsImgUrl;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDevGoodsKind() {
        return devGoodsKind;
    }

    public void setDevGoodsKind(String devGoodsKind) {
        this.devGoodsKind = devGoodsKind;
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
