/*
 * Types a cart-order operation response as a BaseResponse whose payload holds nullable office
 * code, code and message strings.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class OperCartOrderResponse : BaseResponse<OperCartOrderResponse.OperCartOrderInfo>() {
    data class OperCartOrderInfo(
            val officeCode: String?,
            val code: String?,
            val msg: String?
        )
}
