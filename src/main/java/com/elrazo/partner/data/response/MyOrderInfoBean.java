/*
 * Read-only, serializable view of one order as parsed from a response. It has no setters or
 * constructor, so fields hold whatever the parser writes and are null when the response omits
 * them.
 */
package com.elrazo.partner.data.response;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单中的一单：订单号、实付金额（分）和所购商品。
 */
public class MyOrderInfoBean implements Serializable {
    private String orderNo;
    private String orderPayAmt;
    private List<MyOrderDetailBean> orderDet;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPayAmt() {
        return orderPayAmt;
    }

    public List<MyOrderDetailBean> getOrderDet() {
        return orderDet;
    }
}
