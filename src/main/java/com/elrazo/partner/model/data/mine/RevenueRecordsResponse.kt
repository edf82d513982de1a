/*
 * Revenue records payload for BaseResponse: a nullable title, a nullable list of strings and a
 * non-null integer isChecked flag.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class RevenueRecordsResponse : BaseResponse<RevenueRecordsResponse.RevenueRecordsInfo>() {
    data class RevenueRecordsInfo(
        val title: String?,
        val data: List<String>?,
        val isChecked: Int
    )
}
