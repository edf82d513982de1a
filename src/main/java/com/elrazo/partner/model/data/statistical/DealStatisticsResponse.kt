/*
 * Parameterises BaseResponse with DealStatisticsInfo, whose optional resultList holds
 * DealStatisticsItemInfo entries, each wrapping a nullable StatisticsItemInfo.
 */
package com.elrazo.partner.model.data.statistical

import com.elrazo.partner.model.data.base.BaseResponse

class DealStatisticsResponse : BaseResponse<DealStatisticsResponse.DealStatisticsInfo>() {

    /**
     * The three deal figures are declared non-null strings, so numeric use needs parsing.
     */
    data class DealStatisticsInfo(
        val code: String,
        val msg: String,
        val resultList: List<DealStatisticsItemInfo>?,
        val timeType : String,
        val mySelfDeal: String, //自己
        val sonDeal: String, //子码
        val teamDeal: String //团队
    )

    data class DealStatisticsItemInfo(
        val deal: StatisticsItemInfo?,
        val timeType : String,
        val type: String?
    )

    /**
     * Both fields may be null; check them before formatting.
     */
    data class StatisticsItemInfo(
            val amount: String?,
            val total: String?
    )
}
