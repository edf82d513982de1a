/*
 * Typed response for a merchant terminal swap whose payload carries only a result code and
 * message.
 */
package com.elrazo.partner.model.data.pos

import com.elrazo.partner.model.data.base.BaseResponse

class MerTerminalSwapResponse : BaseResponse<MerTerminalSwapResponse.MerTerminalSwapInfo>() {
    data class MerTerminalSwapInfo(
        val code: String?,
        val msg: String?
    )
}
