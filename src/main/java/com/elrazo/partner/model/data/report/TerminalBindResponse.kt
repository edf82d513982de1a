/*
 * Terminal binding response: the BaseResponse payload is a TerminalBindInfo carrying a result
 * code, a message and a fee configuration list.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

/**
 *  获取终端绑定信息
 */
class TerminalBindResponse : BaseResponse<TerminalBindResponse.TerminalBindInfo>() {

    /**
     * merFeeCfg is nullable, unlike the list fields of the other payloads.
     */
    data class TerminalBindInfo  (
        val code: String?,
        val msg: String?,
        val merFeeCfg: List<MerFeeCfgItemInfo>?
    )

    data class MerFeeCfgItemInfo(
        val productType: String?,
        val profitType: String?,
        val rateCode: String?
    )
}
