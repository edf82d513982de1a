/*
 * Types a BaseResponse payload as one page of office account records, with page counts kept as
 * strings rather than numbers.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class OfficeAccDetailResponse : BaseResponse<OfficeAccDetailResponse.OfficeAccDetailInfo>() {

    data class OfficeAccDetailInfo(
        val officeCode: String?,
        val code: String?,
        val msg: String?,
        val totalPage: String?,
        val totalCount: String?,
        val resultList: List<AccDetailInfo>
    )

    data class AccDetailInfo(
        val amount: String?,
        val payDate: String?,
        val operStatus: String?,
        val orderCode: String?
    )
}
