/*
 * Parameterises BaseResponse with EarnStatisticsInfo, an optional list of EarnItemInfo entries.
 */
package com.elrazo.partner.model.data.statistical

import com.elrazo.partner.model.data.base.BaseResponse

class EarnStatisticsResponse : BaseResponse<EarnStatisticsResponse.EarnStatisticsInfo>() {

    data class EarnStatisticsInfo(
        val code: String,
        val msg: String,
        val resultList: List<EarnItemInfo>?
    )

    data class EarnItemInfo(
        val response: Map<String,String>?,
        val timeType : String?,
        val type: String?
    )
}
