/*
 * Types a bank-account response as a BaseResponse whose nested payload holds nullable paging and
 * account fields.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class OemBankResponse : BaseResponse<OemBankResponse.OemBankInfo>() {
    /**
     * Page and count totals are strings, so callers must parse them and handle null.
     */
    data class OemBankInfo(
            val code: String?,
            val msg: String?,
            val totalPage: String?,
            val totalCount: String?,
            val accountName: String?,
            val openBank: String?,
            val accountNo: String?,
            val bankName: String?
        )
}
