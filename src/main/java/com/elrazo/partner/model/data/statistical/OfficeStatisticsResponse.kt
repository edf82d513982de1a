/*
 * Defines the typed payload a BaseResponse carries for Off statistics: optional per-period rows
 * and an optional year map, with no count summary.
 */
package com.elrazo.partner.model.data.statistical

import com.elrazo.partner.model.data.base.BaseResponse
import java.util.TreeMap

class OfficeStatisticsResponse : BaseResponse<OfficeStatisticsResponse.OfficeStatisticsInfo>() {
    /**
     * Both lists may be null, and the TreeMap sorts yearList keys lexically.
     */
    data class OfficeStatisticsInfo(
        val code: String,
        val msg: String,
        val timeoffs: List<TimeOffsInfo>?,
        val yearList: TreeMap<String, String>?
    )

    data class TimeOffsInfo(val teamlOff: String, val timeType: String, val levelOff: String, val totalOff: String)

}
