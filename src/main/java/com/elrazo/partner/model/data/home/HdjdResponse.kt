/*
 * Binds BaseResponse to HdjdInfo, four nullable String fields: sn, amount, status and checkStatus.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class HdjdResponse: BaseResponse<HdjdResponse.HdjdInfo>() {
    data class HdjdInfo constructor(
        val sn: String?,
        val amount: String?,
        val status: String?,
        val checkStatus: String?
    )
}
