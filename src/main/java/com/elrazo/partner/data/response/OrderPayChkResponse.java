/*
 * A single status string on the common envelope; compare it as text, since it is never parsed to a
 * number.
 */
package com.elrazo.partner.data.response;

/**
 * 订单支付结果查询：orderStatus 为 "1" 时已支付。
 */
public class OrderPayChkResponse extends BaseResponse {

    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }
}
