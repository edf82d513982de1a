/*
 * Models a lookup reply: QueryBankSubResponse binds BaseResponse's type argument to
 * QueryBankSubInfo, whose bankSubRes list holds QueryBankSubItemInfo rows.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * @Package： com.elrazo.partner.model.data.report
 * @ClassName: QueryBankSubResponse
 * @Description: 查询支行信息接口返回值实体类
 */
class QueryBankSubResponse : BaseResponse<QueryBankSubResponse.QueryBankSubInfo>() {
    /**
     * Unlike code and msg, bankSubRes is typed non-null, so it needs no null check.
     */
    data class QueryBankSubInfo(
        val code: String?,
        val msg: String?,
        val bankSubRes: List<QueryBankSubItemInfo>)

    /**
     * All row fields are nullable strings, the identifiers and codes included.
     */
    data class QueryBankSubItemInfo(
        val bankCode: String?,
        val bankId: String?,
        val subCode: String?,
        val cityCode: String?,
        val subName: String?,
        val tel: String?,
        val id: String?)
}
