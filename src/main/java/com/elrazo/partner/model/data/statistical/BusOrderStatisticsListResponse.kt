/*
 * Business order statistics response: its payload carries a list of per-item order counts, each
 * with a time type and business details.
 */
package com.elrazo.partner.model.data.statistical

import com.elrazo.partner.model.data.base.BaseResponse

class BusOrderStatisticsListResponse : BaseResponse<BusOrderStatisticsListResponse.BusOrderStatisticsInfo>() {

    /**
     * resultList can be null as well as empty, so both cases mean no items.
     */
    data class BusOrderStatisticsInfo(
        val code: String,
        val msg: String,
        val resultList: List<BusOrderStatisticsItemInfo>?
    )
    /**
     * Every field is nullable; order counts are Strings and busInfo is a plain string-to-string
     * map.
     */
    data class BusOrderStatisticsItemInfo(
            val sonOrder: String?,
            val teamOrder: String?,
            val totalOrder: String?,
            val timeType: String?,
            val mySelfOrder: String?,
            val busInfo: Map<String,String>?
    )
}
