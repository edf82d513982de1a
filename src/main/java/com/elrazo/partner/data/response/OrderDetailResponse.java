package com.elrazo.partner.data.response;

/**
 * 订单详情；调用方只读公共应答部分。
 */
public class OrderDetailResponse extends BaseResponse {
}
