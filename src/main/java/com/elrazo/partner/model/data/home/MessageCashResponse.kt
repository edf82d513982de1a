/*
 * Models a message cash record by fixing BaseResponse's type argument to MessageCashInfo.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * desc   : message cash list
 */
class MessageCashResponse : BaseResponse<MessageCashResponse.MessageCashInfo>() {
    /**
     * Both amounts come as nullable Strings, not numbers.
     */
    data class MessageCashInfo(
        val desc: String?,
        val date: String?,
        val cashAmount: String?,
        val receivedAmount: String?,
        val status: String?
    )
}
