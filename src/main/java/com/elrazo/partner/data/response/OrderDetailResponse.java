/*
 * Carries one order in the common envelope: the same number, paid amount and line items as
 * MyOrderInfoBean, plus the receiver's name, mobile and address. All fields are read-only and null
 * when absent.
 */
package com.elrazo.partner.data.response;

import java.util.List;

/**
 * 订单详情：订单号、实付金额（分）、收货人和所购商品。
 */
public class OrderDetailResponse extends BaseResponse {

    private String orderNo;
    /**
     * Kept as a string, so it must be parsed before any arithmetic.
     */
    private String orderPayAmt;
    private String recvName;
    private String recvMobileNo;
    private String recvAddr;
    private List<MyOrderDetailBean> orderDet;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPayAmt() {
        return orderPayAmt;
    }

    public String getRecvName() {
        return recvName;
    }

    public String getRecvMobileNo() {
        return recvMobileNo;
    }

    public String getRecvAddr() {
        return recvAddr;
    }

    public List<MyOrderDetailBean> getOrderDet() {
        return orderDet;
    }
}
