/*
 * Models the reply to whether an account has an owning user, with AccountIsHaveInfo as
 * BaseResponse's type argument.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

/**
 * 查看是否有归属用户
 */
class AccountIsHaveResponse : BaseResponse<AccountIsHaveResponse.AccountIsHaveInfo>() {
    /**
     * code and msg are declared non-null, while isHave may be null; Serializable lets the payload
     * travel through Java serialization.
     */
    data class AccountIsHaveInfo(val code: String, val msg: String, val isHave: String?) :Serializable
}
