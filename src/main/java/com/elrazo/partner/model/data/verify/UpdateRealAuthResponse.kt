/*
 * Types a BaseResponse by a nested payload carrying the real-auth update reply's non-null code and
 * message strings.
 */
package com.elrazo.partner.model.data.verify

import com.elrazo.partner.model.data.base.BaseResponse

class UpdateRealAuthResponse : BaseResponse<UpdateRealAuthResponse.UpdateRealAuthInfo>(){
    data class UpdateRealAuthInfo(
       val code: String, //	string	响应码
       val msg: String//	string	响应描述
    )
}
