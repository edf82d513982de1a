/*
 * Models the typed payload of a scan-code payment response, carried inside BaseResponse and
 * Serializable as one object.
 */
package com.elrazo.partner.model.data.payment.scanning

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class ScanCodePayResponse : BaseResponse<ScanCodePayResponse.ScanCodePayInfo>() {
    /**
     * Every field is nullable, and statuses such as code and tranStatus stay raw strings;
     * needSignUp is the only Boolean, and qrCodeUrl the only mutable field.
     */
    data class ScanCodePayInfo(
        val code: String?, //消费成功：0    00000"   00062"  签名认证：
          val msg: String?,  //交易描述
          val contentHtml: String?,  // 签名认证，需要用此内容生成签名页面
          val needSignUp: Boolean?,
          val tradeNum: String?,  //  订单号
          val paymentCode: String?, //  付款码
          val merchantName: String?, //  商户名称
          val amount: String?,  //  交易金额
          val pinFree: String?,  //    免密 标识    ---00001
          val tranStatus: String?,  //    交易状态 00：成功  01：失败  99：支付中
          var qrCodeUrl: String?,  //    二维码URL，后台处理手动进件时返回
          val cardNo: String?,
          val bankName: String?
    ) : Serializable
}
