/*
 * Purchase-order result in the common envelope; the amount stays a string and needs parsing before
 * it is used as a number.
 */
package com.elrazo.partner.data.response;

/**
 * 终端采购下单结果：订单号和订单金额（分）。
 */
public class TermPurchResponse extends BaseResponse {

    private String orderNo;
    private String orderAmt;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderAmt() {
        return orderAmt;
    }
}
