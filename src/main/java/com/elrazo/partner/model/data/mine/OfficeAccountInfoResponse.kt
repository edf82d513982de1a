/*
 * Types a BaseResponse payload as an office holder's identity and certificate details plus a list
 * of linked bank accounts.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class OfficeAccountInfoResponse : BaseResponse<OfficeAccountInfoResponse.OfficeAccountInfo>() {

    data class OfficeAccountInfo(
        val officeCode: String?,
        val realName: String?,
        val certType: String?,
        val certDate: String?,
        val certNo: String?,
        val status: String?,
        val code: String?,
        val msg: String?,
        val accountlList: List<OfficeAccountItemInfo>
    )

    /**
     * All fields are nullable strings, so callers must null-check each.
     */
    data class OfficeAccountItemInfo(
        val openProvince: String?,
        val openCity: String?,
        val bankCode: String?,
        val subCode: String?,
        val accountNo: String?,
        val reservedMobile: String?,
        val aliAccount: String?
    )
}
