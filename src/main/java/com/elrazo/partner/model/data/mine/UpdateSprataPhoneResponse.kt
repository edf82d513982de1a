/*
 * BaseResponse payload for a phone update. It matches the account update payload field for field
 * and differs only in where the returned form leads.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class UpdateSprataPhoneResponse :
    BaseResponse<UpdateSprataPhoneResponse.UpdateSprataPhoneInfo>() {

    data class UpdateSprataPhoneInfo(
        /**
         * 响应状态码：
         * success 请求成功
         * fail 请求失败
         */
        val code: String?,
        val msg: String?,

        /**
         * 网页表单地址
         * 返回html标签form表单
         * 提交表单跳转至实名认证页面
         */
        val url: String?
    )
}
