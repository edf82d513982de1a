package com.elrazo.partner.data.response;

import java.io.Serializable;

/**
 * 终端商品套餐：编号、名称、描述、类别和标价（分）。
 */
public class GoodsBean implements Serializable {
    private String goodsSsn;
    private String goodsName;
    private String goodsDesc;
    private String goodsKind;
    private String goodsBadgePrice;

    public String getGoodsSsn() {
        return goodsSsn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getGoodsKind() {
        return goodsKind;
    }

    public String getGoodsBadgePrice() {
        return goodsBadgePrice;
    }
}
