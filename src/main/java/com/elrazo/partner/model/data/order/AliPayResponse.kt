/*
 * Carries a payment payload of twelve strings inside BaseResponse, and every field may be null.
 */
package com.elrazo.partner.model.data.order

import com.elrazo.partner.model.data.base.BaseResponse

class AliPayResponse : BaseResponse<AliPayResponse.AliPayInfo>() {
    /**
     * All values are held as plain strings, with nothing parsed or checked in this class.
     */
    data class AliPayInfo(val code:String?, val msg:String?, val totalPage:String?, val totalCount:String?,
                          val body:String?, val timeStamp:String?, val packageStr:String?, val appid:String?,
                          val sign:String?, val partnerid:String?, val prepayid:String?, val nonceStr:String?)
}
