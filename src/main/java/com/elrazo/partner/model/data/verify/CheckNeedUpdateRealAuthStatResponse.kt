package com.elrazo.partner.model.data.verify

import com.elrazo.partner.model.data.base.BaseResponse

class CheckNeedUpdateRealAuthStatResponse:BaseResponse<CheckNeedUpdateRealAuthStatResponse.CheckNeedUpdateRealAuthStatInfo>
(){
    /**
     * Status check payload: its own code and msg sit beside centerUid and status, all non-null
     * strings.
     */
    data class CheckNeedUpdateRealAuthStatInfo(
      val code: String, //	string	响应码
       val msg: String,//	string	响应描述
       val centerUid:String,//	string	总部uid
       val status:String//	string	状态
    )
}
