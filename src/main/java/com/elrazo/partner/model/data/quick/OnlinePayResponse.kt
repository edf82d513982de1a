/*
 * Typed response for an online payment call that supplies nested OnlinePayInfo as BaseResponse's
 * payload type; every payload field is a nullable string.
 */
package com.elrazo.partner.model.data.quick

import com.elrazo.partner.model.data.base.BaseResponse

class OnlinePayResponse : BaseResponse<OnlinePayResponse.OnlinePayInfo>() {
    data class OnlinePayInfo(
            val code: String?,
            val msg:  String?,
            val orderCode: String?,
            val faceAuthable: String?,
            val url: String?
    )

}
