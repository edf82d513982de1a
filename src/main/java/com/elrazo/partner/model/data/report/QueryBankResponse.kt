/*
 * Models a bank lookup reply: QueryBankResponse binds BaseResponse's type argument to
 * QueryBankInfo, whose list carries QueryBankItemInfo rows.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * @Package： com.elrazo.partner.model.data.report
 * @ClassName: QueryBankResponse
 */

class QueryBankResponse : BaseResponse<QueryBankResponse.QueryBankInfo>() {
    /**
     * Unlike code and msg, bankInfoRes is typed non-null, so Kotlin callers read it without a null
     * check.
     */
    data class QueryBankInfo(
        val code: String?,
        val msg: String?,
        val bankInfoRes: List<QueryBankItemInfo>)

    /**
     * Each row also repeats the status and paging fields, all as nullable strings.
     */
    data class QueryBankItemInfo(
        val msg: String?,
        val outBankCodeHK: String?,
        val bankCode: String?,
        val bankNameHK: String?,
        val code: String?,
        val totalPage: String?,
        val bankName: String?,
        val totalCodeHK: String?,
        val totalCount: String?)
}
