/*
 * Defines a user response whose payload carries office and merchant identifiers, a status, a token
 * and error text.
 */
package com.elrazo.partner.model.data.user

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class UserResponse : BaseResponse<UserResponse.UserInfo>() {
    /**
     * userId, appTag and oemUid are non-null vals, so the constructor rejects null for them and
     * they cannot be reassigned. code and msg are read-only but may be null.
     */
    data class UserInfo(
        var officeCode: String?,//办事处编号
        var developCode: String?,//业务部编号
        var officeName: String?,//办事处名称
        var masterName: String?,//商户名称
        var status: String?,//入网状态
        var token: String?,
        val code: String?,
        var mobile: String?,
        val msg: String?,//错误信息
        var isService: String?,//是否客服号码
        val userId: String,
        val appTag: String,
        val oemUid: String
    ) : Serializable
}
