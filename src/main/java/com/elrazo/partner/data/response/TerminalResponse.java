package com.elrazo.partner.data.response;

import java.util.List;

/**
 * stockTotal and every sample goodsPkgInfo value arrive as strings, e.g. stockTotal "2777" and
 * goodsBadgePrice "2500", so parse them before arithmetic. stockTotal has a getter but no setter.
 */
public class TerminalResponse extends BaseResponse {

    /**
     * goodsSsn : 0002
     * imgUrl : http://203.0.113.10:8888/33-video1.png
     * stockTotal : 2777
     */

    private String stockTotal;
    /**
     * bEngRate : 500
     * mcAmt : 100
     * tnAmt : 500
     * goodsSsn : 0002
     * iEngRate : 100
     * bLnchRate : 200
     * goodsKind : 1
     * tyAmt : 1000
     * prAmt : 200
     * iAmt : 500
     * bLnchAmt : 200
     * setAmt : 100
     * goodsName : RR
     * iNum : 11
     * goodsBadgePrice : 2500
     * imgUrl : http://203.0.113.10:8888/33-video1.png
     * tnRate : 100
     * bEngAmt : 1000
     * mcRate : 100
     * goodsDesc : 易钱
     */

    private List<GoodsBean> goodsPkgInfo;

    public String getStockTotal() {
        return stockTotal;
    }

    public List<GoodsBean> getGoodsPkgInfo() {
        return goodsPkgInfo;
    }

    public void setGoodsPkgInfo(List<GoodsBean> goodsPkgInfo) {
        this.goodsPkgInfo = goodsPkgInfo;
    }


}
