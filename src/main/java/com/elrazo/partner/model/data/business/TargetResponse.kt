/*
 * Wraps a nullable name-and-phone payload as the type argument of BaseResponse.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse

class TargetResponse : BaseResponse<TargetResponse.TargetInfo>() {
    data class TargetInfo(
        val name:String?,
        val phone:String?
    )
}
