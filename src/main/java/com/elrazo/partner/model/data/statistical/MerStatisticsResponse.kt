/*
 * Defines the typed payload a BaseResponse carries for Mer statistics: optional per-period rows,
 * an optional year map and a required CountRes summary.
 */
package com.elrazo.partner.model.data.statistical

import com.elrazo.partner.model.data.base.BaseResponse
import java.util.TreeMap

class MerStatisticsResponse : BaseResponse<MerStatisticsResponse.MerStatisticsInfo>() {
    /**
     * Only timeMer and yearList may be null; yearList, as a TreeMap, iterates its keys in lexical
     * String order, so "10" comes before "9".
     */
    data class MerStatisticsInfo(
        val code: String,
        val msg: String,
        val timeMer: List<TimeOffsInfo>?,
        val yearList: TreeMap<String, String>?,
        val countRes: CountRes
    )

    data class TimeOffsInfo(val teamlMer: String, val timeType: String, val levelMer: String, val totalMer: String)

    data class CountRes(val myMerCount: String, val sonMerCount: String, val teamMerCount: String, val timeType: String, val totalMer: String)
}
