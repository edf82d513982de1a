package com.elrazo.partner.data.response;

/**
 * 订单支付结果查询；调用方只读公共应答部分。
 */
public class OrderPayChkResponse extends BaseResponse {
}
