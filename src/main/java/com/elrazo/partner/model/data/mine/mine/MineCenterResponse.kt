/*
 * Pairs a name with an integer src inside the shared BaseResponse envelope.
 */
package com.elrazo.partner.model.data.mine.mine

import com.elrazo.partner.model.data.base.BaseResponse

class MineCenterResponse : BaseResponse<MineCenterResponse.MineCenterInfo>() {
    data class MineCenterInfo (var name: String, var src: Int)
}
