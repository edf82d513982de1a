/*
 * Binds BaseResponse to TotalInfo as its type argument; every TotalInfo field is a nullable
 * string.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class TotalResponse : BaseResponse<TotalResponse.TotalInfo>() {
    data class TotalInfo(
        val title: String?,
        val type: String?,
        val amount: String?,
        val reward: String?,
        val date: String?,
        val day: String?
    )
}
