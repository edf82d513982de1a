/*
 * Typed response for a scan-code payment result query. ScanCodePayResultQuery fixes the
 * BaseResponse payload type to the nested info class, which carries the result code and message,
 * transaction status, amount, card, bank, merchant and signature details.
 */
package com.elrazo.partner.model.data.payment.scanning

import com.elrazo.partner.model.data.base.BaseResponse

class ScanCodePayResultQuery : BaseResponse<ScanCodePayResultQuery.ScanCodePayResultQueryInfo>() {
    /**
     * Every property is nullable, so callers must handle null for each field. Only qrCodeUrl is a
     * var, so it can be reassigned after construction, and that changes the data class's equals
     * and hashCode.
     */
    data class ScanCodePayResultQueryInfo(
        /**
         * 编码
         */
        val code: String?,
        /**
         * 描述
         */
        val msg: String?,
        /**
         * 是否需要签名
         */
        val needSignUp: Boolean?,
        /**
         * 交易状态
         */
        val tranStatus: String?,
        /**
         * 交易金额
         */
        val amount: String?,
        /**
         * 是否免密
         */
        val pinFree: String?,
        /**
         * 商户名称
         */
        val merchantName: String?,
        /**
         * 卡号
         */
        val cardNo: String?,

        /**
         * 银行名称
         */
        val bankName: String?,
        /**
         * 交易订单号
         */
        val tradeNum: String?,
        /**
         * 签名内容
         */
        val contentHtml: String?,
        /**
         * 支付类型
         */
        val paymentCode: String?,

        /**
         * 二维码地址，可在创建后修改
         */
        var qrCodeUrl: String?

    )
}
