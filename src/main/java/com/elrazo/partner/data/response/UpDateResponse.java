package com.elrazo.partner.data.response;

/**
 * 版本更新信息；调用方只读公共应答部分。
 */
public class UpDateResponse extends BaseResponse {
}
