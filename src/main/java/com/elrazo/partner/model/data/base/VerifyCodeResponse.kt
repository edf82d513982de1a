package com.elrazo.partner.model.data.base

/**
 * 发送短信验证码等只返回结果码与提示的接口
 */
class VerifyCodeResponse : BaseResponse<VerifyCodeInfo>()
