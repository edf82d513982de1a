/*
 * Models the typed payload of a union payment query response, carried inside BaseResponse and
 * Serializable as one object.
 */
package com.elrazo.partner.model.data.payment.scanning

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class QueryUnionResponse : BaseResponse<QueryUnionResponse.QueryUnionInfo>() {
    /**
     * Every field is nullable; qrCodeUrl is the only mutable one, so it can be set after the
     * object is built.
     */
    data class QueryUnionInfo(
        val code: String?, //成功  描述
        val msg: String?, //交易描述
        val amount: String?, //  交易金额  元：3.00
        val merchantName: String?,  //  商户名称
        val needRedirectUrl: String?,
        val pinFree: String?, //  Y：需要微信支付密码        便民字段
        val redirectUrl: String?,  //为http地址时，需跳转；数字为二维码内容，需生成二维码进行展示   判断此字段是否为二维码，当为二维码时需要生成二维码
        val tradeNum: String?,  //  订单号
        var qrCodeUrl: String?
    ) : Serializable
}
