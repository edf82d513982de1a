/*
 * Models a paged list of orders as a response type: OrderWaitResponse fixes BaseResponse's payload
 * to OrderWaitInfo, which holds paging totals and a list of OrderWaitItemInfo entries.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class OrderWaitResponse : BaseResponse<OrderWaitResponse.OrderWaitInfo>() {

    /**
     * Carries its own code and msg beside the paging totals, and resultList is non-nullable.
     */
    data class OrderWaitInfo(val officeCode: String?,val code:String?, val msg: String?,
                             val totalPage: Int, val totalCount: Int,
                             val resultList: List<OrderWaitItemInfo>)

    /**
     * Amounts, counts and times are nullable strings, so callers must parse them before doing
     * arithmetic. Only countDowm and id are var, so they are the only fields that can change after
     * construction.
     */
    data class OrderWaitItemInfo(val orderCode: String?,val totalCnt: String?,
                                 val agreementCtl:String? ="",
                                 val agreementUrl: String? = "",
                                 val totalAmt: String?,
                                 val disAmt: String?, val orderTime: String?,
                                 val orderStatus: String?, val payStatus: String?,
                                 val payTime: String?, val payType: String?,
                                 val linkName: String?, val linkPhone: String?,
                                 val province: String?, val city: String?,
                                 val country: String?, val Addr: String?,
                                 val overdueDate: String?, val overdueType: String?,
                                 val sysTime: String?,
                                 var countDowm: Long,
                                 var id: Long)

}
