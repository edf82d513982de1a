/*
 * Binds BaseResponse to HomeEarnInfo, whose code, msg and three monthly figures are all nullable
 * Strings, numbers included.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class HomeEarnResponse : BaseResponse<HomeEarnResponse.HomeEarnInfo>() {

    data class HomeEarnInfo constructor(
        val code: String?,
        val msg: String?,
        val monthAddOffice: String?,
        val monthEarn: String?,
        val monthOpen: String?
    )
}
