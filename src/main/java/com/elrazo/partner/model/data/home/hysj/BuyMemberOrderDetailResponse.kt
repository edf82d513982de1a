/*
 * Describes a member purchase order's detail as the payload type given to BaseResponse. Codes,
 * names, amounts and order status are all kept as nullable strings.
 */
package com.elrazo.partner.model.data.home.hysj

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class BuyMemberOrderDetailResponse : BaseResponse<BuyMemberOrderDetailResponse.BuyMemberOrderDetailInfo>() {
    /**
     * Implementing Serializable lets this detail be written and read through Java serialization.
     */
    data class BuyMemberOrderDetailInfo (
            val code: String?,//正常0 其他 报错信息
            val msg: String?,//返回信息
            val body: String?,//问题描述
            val officeCode : String?,//分部编码
            val officeName : String?,//分部名称
            val mbrCode : String?,//会员编码
            val mbrName : String?,//会员名称
            val mbrAmt : String?,//被邀请人会员费
            val disAmt: String?,//支付金额
            val status : String?,//订单状态 0:下单未支付;1:已支付;2:取消支付
            val orderCode : String?  //订单号
    ): Serializable
}
