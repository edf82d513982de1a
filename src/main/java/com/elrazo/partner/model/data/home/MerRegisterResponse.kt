/*
 * Declares MerRegisterInfo, the BaseResponse payload, which holds nullable code, msg, officeCode,
 * merCode and status strings.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class MerRegisterResponse : BaseResponse<MerRegisterResponse.MerRegisterInfo>(){
    data class MerRegisterInfo(
        val code:String?,
        val msg:String?,
        val officeCode:String?,
        val merCode:String?,
        val status:String?
    )
}
