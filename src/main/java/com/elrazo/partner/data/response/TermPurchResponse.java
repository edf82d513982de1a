package com.elrazo.partner.data.response;

/**
 * 终端采购下单；调用方只读公共应答部分。
 */
public class TermPurchResponse extends BaseResponse {
}
