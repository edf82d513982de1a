package com.elrazo.partner.data.response;

/**
 * 账户明细；调用方只读公共应答部分。
 */
public class AccountDetResponse extends BaseResponse {
}
