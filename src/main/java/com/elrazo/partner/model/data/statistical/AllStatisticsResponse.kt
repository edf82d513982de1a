/*
 * Combined statistics response whose payload gathers the earnings, office and business order
 * payloads of three other responses into one object.
 */
package com.elrazo.partner.model.data.statistical

import com.elrazo.partner.model.data.base.BaseResponse

class AllStatisticsResponse : BaseResponse<AllStatisticsResponse.AllStatisticsInfo>() {

    /**
     * All three nested payloads are non-null, next to this payload's own code and msg.
     */
    data class AllStatisticsInfo(
        val code: String,
        val msg: String,
        val viewEarnStatisticsRes : EarnStatisticsResponse.EarnStatisticsInfo,
        val officeStatisticsRes : OfficeStatisticsResponse.OfficeStatisticsInfo,
        val busOrderStatisticsListRes : BusOrderStatisticsListResponse.BusOrderStatisticsInfo
    )
}
