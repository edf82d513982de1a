/*
 * Puts the Alipay signing fields into the generic envelope's data; all three are nullable, so
 * urlMessage needs a check before it is used.
 */
package com.elrazo.partner.model.data.alipay

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * 商户支付宝签约信息：urlMessage 是交给支付宝 AuthTask.authV2 的授权参数串
 */
class AliPaySignJoinResponse : BaseResponse<AliPaySignJoinResponse.AliPayInfo>() {
    data class AliPayInfo(
        val code: String?,
        val msg: String?,
        val urlMessage: String?
    )
}
