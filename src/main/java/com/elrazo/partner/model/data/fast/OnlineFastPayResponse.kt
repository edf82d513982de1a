package com.elrazo.partner.model.data.fast

import com.elrazo.partner.model.data.base.BaseResponse

/**
 *  @className：OnlineFastPayResponse
 *  @description：在线快捷交易接口
 */
class OnlineFastPayResponse : BaseResponse<OnlineFastPayResponse.OnlinePayInfo>() {

    /**
     *  在线交易信息
     */
    data class OnlinePayInfo(
        // 错误码
        val code: String?,
        // 错误信息
        val msg: String?,
        // 是否签约校验
        val needSignUp: String?,
        // 页面URL
        val url: String?,
        // 人脸识别标识
        val faceAuthAble: String?,
        // 交易流水号
        val tradeNum: String?,
        // 交易状态
        val tranStatus: String?,
        // 提示信息
        val urlMessage: String?,
        // 支付宝交易流水号
        val aliTradeNum: String
    )

}
