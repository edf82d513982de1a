/*
 * Models a response whose OfficeDrawInfo payload holds non-null office code, result code, message
 * and account status strings.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class OfficeDrawResponse : BaseResponse<OfficeDrawResponse.OfficeDrawInfo>() {
    data class OfficeDrawInfo(
        val officeCode: String,
        val code: String,
        val msg: String,
        val accountStatus: String
    )
}
