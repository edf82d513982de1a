/*
 * Defines a payment-info payload for BaseResponse whose body holds a list of
 * OnlineOfficeBusFeeInfo records.
 */
package com.elrazo.partner.model.data.payment.aggregate

import com.elrazo.partner.model.data.base.BaseResponse

class PayInfoResponse :  BaseResponse<PayInfoResponse.PayInfo>() {
    /**
     * The list is declared non-nullable, unlike every field of its elements.
     */
    data class PayInfo(
            val code: String,
            val msg: String,
            val onlineOfficeBusFeeInfos: List<OnlineOfficeBusFeeInfo>
    )

    /**
     * Every field is a nullable string, so any value in a record may be absent.
     */
    data class OnlineOfficeBusFeeInfo(
            val outBusCode: String?,
            val channelUid: String?,
            val officeUid: String?,
            val channelName: String?,
            val status: String?,
            val reportStatus: String?,
            val channelBusCode: String?
    )

}
