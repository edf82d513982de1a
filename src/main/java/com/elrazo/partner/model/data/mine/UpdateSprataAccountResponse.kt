/*
 * BaseResponse payload for an account update. All three fields are nullable, so callers must
 * handle a missing code, msg or form url before using the result.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class UpdateSprataAccountResponse :
    BaseResponse<UpdateSprataAccountResponse.UpdateSprataAccountInfo>() {

    data class UpdateSprataAccountInfo(
        /**
         * 响应状态码：
         * success 请求成功
         * fail 请求失败
         */
        val code: String?,
        val msg: String?,

        /**
         网页表单地址
         返回html标签form表单
         提交表单调起收银台
         */
        val url: String?
    )
}
