/*
 * Models the Alipay binding reply, whose payload adds a nullable officeCode to code and msg.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * 绑定支付宝
 */
class BindAliPayResponse : BaseResponse<BindAliPayResponse.BindAliPayInfo>() {
    data class BindAliPayInfo(val code: String?, val msg: String?,val officeCode:String?)
}
