/*
 * Specializes BaseResponse to a receive-payment payload in which every field is nullable,
 * including needSignUp, so a missing flag must be handled apart from false.
 */
package com.elrazo.partner.model.data.receivePayment

import com.elrazo.partner.model.data.base.BaseResponse

class ReceivePaymentResponse :
    BaseResponse<ReceivePaymentResponse.ReceivePaymentInfo>() {
    data class ReceivePaymentInfo(
        val code: String?,
        val msg: String?,

        val needSignUp: Boolean?,
        val tradeNum: String?,
        val tranStatus: String?,
        val unionUrl: String?
    )
}
