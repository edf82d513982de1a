/*
 * Binds BaseResponse to a nested record that holds the fields of a payment sign-up reply.
 */
package com.elrazo.partner.model.data.payment.aggregate

import com.elrazo.partner.model.data.base.BaseResponse

class PaySignUpResponse: BaseResponse<PaySignUpResponse.PaySignUpInfoItem>() {
    /**
     * All eight fields are declared as non-null String, so amount and the status values are kept
     * as text rather than numbers or enums.
     */
    data class PaySignUpInfoItem(val code: String,
                                 val msg: String,
                                 val amount: String,
                                 val channelMerchantNo: String,
                                 val reportStatus: String,
                                 val tradeNum: String,
                                 val tranStatus: String,
                                 val url: String);
}
