/*
 * Describes the pay-password status response: BaseResponse carries the nested PayPasswordInfo,
 * whose passwdStatus is the only field declared non-nullable.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class PayPasswordStateResponse : BaseResponse<PayPasswordStateResponse.PayPasswordInfo>() {
    data class PayPasswordInfo(
        val code: String?,
        val msg: String?,
        val passwdStatus: String
    )

    /**
     * Every field here is nullable, so readers must handle any of them being absent.
     */
    data class PayPasswordItem(
        val memberCode: String?,
        val payPasswdStatus: String?,

        val checkAmount: String?,
        val payPasswdMAX: String?,

        val status: String?,
        val passwdStatus: String?,
        val smsAmount: String?,
        val modifyLastDate: String?,
        val resMsg: String?
    )
}
