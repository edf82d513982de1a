/*
 * Describes a paged revenue query: the RevenueRecordInfo payload holds page and item totals, a
 * list of RecordInfo entries and an accumulated revenue string.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

class RevenueRecordResponse : BaseResponse<RevenueRecordResponse.RevenueRecordInfo>() {
    data class RevenueRecordInfo(
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val revenueList: List<RecordInfo>,
        val accumulatedRevenue: String?
    )

    /**
     * Implements Serializable so a single entry can be used where java.io serialization is
     * required.
     */
    data class RecordInfo(
        val revenue: String?,
        val revenueType: String?,
        val revenueName: String?
    ) : Serializable
}
