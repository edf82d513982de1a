/*
 * Revenue payload for BaseResponse: a nullable title and an amount, with the amount kept as a
 * string.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class RevenueResponse : BaseResponse<RevenueResponse.RevenueInfo>() {
    data class RevenueInfo(
        val title: String?,
        val amount: String?
    )
}
