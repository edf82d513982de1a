/*
 * Response that returns a list of goods using the GoodsInfo type nested in ShopCarQueryResponse,
 * so both responses share one goods shape.
 */
package com.elrazo.partner.data.response;

import java.util.List;

public class JoinShopCarResponse extends BaseResponse {

    private List<ShopCarQueryResponse.GoodsInfo> goodsInfo;

    public List<ShopCarQueryResponse.GoodsInfo> getGoodsInfo() {
        return goodsInfo;
    }

    public JoinShopCarResponse setGoodsInfo(List<ShopCarQueryResponse.GoodsInfo> goodsInfo) {
        this.goodsInfo = goodsInfo;
        return this;
    }
}
