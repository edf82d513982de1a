/*
 * Typed response for an online card-binding call that supplies nested OnlineBindCardInfo as
 * BaseResponse's payload type.
 */
package com.elrazo.partner.model.data.quick

import com.elrazo.partner.model.data.base.BaseResponse

class OnlineBindCardResponse : BaseResponse<OnlineBindCardResponse.OnlineBindCardInfo>() {
    data class OnlineBindCardInfo(
           val code: String?,
           val msg: String?
    )
}
