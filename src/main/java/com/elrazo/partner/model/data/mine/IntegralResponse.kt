/*
 * Types a BaseResponse payload as a month with nullable per-day integral entries.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class IntegralResponse : BaseResponse<IntegralResponse.IntegralInfo>() {

    data class IntegralInfo(
        val month: String?,
        val data: List<IntegralInfoItem>?
    )

    data class IntegralInfoItem(
        val day: String?,
        val time: String?,
        val desc: String?,
        val integral: Int
    )
}
