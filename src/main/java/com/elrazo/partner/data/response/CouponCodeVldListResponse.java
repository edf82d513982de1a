package com.elrazo.partner.data.response;

/**
 * 可用优惠券列表；调用方只读公共应答部分。
 */
public class CouponCodeVldListResponse extends BaseResponse {
}
