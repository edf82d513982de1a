/*
 * Models a message reward record by fixing BaseResponse's type argument to MessageRewardInfo.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * desc   : message reward
 */
class MessageRewardResponse : BaseResponse<MessageRewardResponse.MessageRewardInfo>() {
    /**
     * Every field, including amount, is a nullable String.
     */
    data class MessageRewardInfo(
        val desc: String?,
        val date: String?,
        val amount: String?,
        val type: String?,
        val sn: String?
    )
}
