package com.elrazo.partner.data.response;

/**
 * 取消订单；调用方只读公共应答部分。
 */
public class CancleOrderResponse extends BaseResponse {
}
