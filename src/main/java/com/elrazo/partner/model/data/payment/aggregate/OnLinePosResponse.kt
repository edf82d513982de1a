/*
 * Defines the online POS payload that BaseResponse carries as its type argument, nested inside the
 * response class.
 */
package com.elrazo.partner.model.data.payment.aggregate

import com.elrazo.partner.model.data.base.BaseResponse

class OnLinePosResponse : BaseResponse<OnLinePosResponse.OnLinePosInfo>() {
    /**
     * Only code and msg are non-nullable, and onlineRouteCode is the only field with a default: an
     * empty string when a constructor call omits it.
     */
    data class OnLinePosInfo(
            val code: String,
            val msg: String,
            val channelMerchantNo: String?,
            val reportStatus: String?,
            val channelBusinessNo: String?,
            val tradeNum: String?,
            val notifyUrl: String?,
            val verCode: String?,
            val amount: String?,
            val onlineRouteCode: String? = "",
            val channelCode: String?,
            val createTime: String?
    )
}
