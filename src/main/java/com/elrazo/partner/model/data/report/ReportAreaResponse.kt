/*
 * Area query response: the BaseResponse payload is a ReportAreaInfo, whose resultList holds one
 * page of area items.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * 地区信息
 */
class ReportAreaResponse : BaseResponse<ReportAreaResponse.ReportAreaInfo>() {
    /**
     * totalPage, totalCount and resultList are declared non-null, unlike the nullable code and
     * msg.
     */
    data class ReportAreaInfo(
         val code: String?,
         val msg: String?,
         val totalPage: Int,
         val totalCount: Int,
         val resultList: List<ReportAreaItemInfo>
    )


    data class ReportAreaItemInfo(
        val code: String?,
        val gbCode: String?,
        val name: String?
    )
}
