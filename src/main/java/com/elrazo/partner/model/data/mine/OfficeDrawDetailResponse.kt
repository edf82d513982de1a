/*
 * Models a response whose OfficeDrawDetailInfo payload holds one page of draw records in
 * resultList, with totalPage and totalCount as paging totals.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class OfficeDrawDetailResponse : BaseResponse<OfficeDrawDetailResponse.OfficeDrawDetailInfo>() {
    data class OfficeDrawDetailInfo(
        val officeCode: String?,
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val resultList: List<DrawDetailInfo>
    )

    /**
     * The last four fields are var, so they can be changed after construction; isShowDesc starts
     * as false.
     */
    data class DrawDetailInfo(
        val drawStatus: String?,
        val drawDate: String?,
        val orderCode: String?,
        val money: String?,
        val taxRate: String?,
        val singleDrawFee: String?,
        val totalDrawFee: String?,
        val withdrawType: String?,
        var isShowDesc: Boolean = false,
        var isStatus: String?,
        var reason: String?,
        var isSuggest: String?
    )
}
