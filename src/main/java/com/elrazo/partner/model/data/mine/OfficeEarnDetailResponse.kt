/*
 * Response model for paged earnings details: the BaseResponse payload carries an office code, a
 * total amount, page and item counts and one page of profit-sharing records.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class OfficeEarnDetailResponse : BaseResponse<OfficeEarnDetailResponse.OfficeEarnDetailInfo>() {

    /**
     * Amounts such as totalAmt are nullable Strings rather than numbers, so callers must convert
     * them before any arithmetic.
     */
    data class OfficeEarnDetailInfo(
            val officeCode: String?,/*机构Code*/
            val code: String?,/*编号*/
            val msg: String?,/*消息*/
            val totalAmt: String?,/*总金额*/
            val totalPage: Int, /*总页数*/
            val totalCount: Int,/*总共的数量*/
            val resultList: List<EarnDetailInfo>
    )

    data class EarnDetailInfo(
            val amount: String?,/*消费金额*/
            val payDate: String?,/*分润时间*/
            val profitAmt: String?,/*收益*/
            val orderCode: String?,/*订单编号*/
            val earnType: String?,/*分润类型*/
            val sourceStr: String?,/*机构来源名称*/
            val payType: String?,/*分润到账方*/
            val status: String?/*状态*/
    )
}
