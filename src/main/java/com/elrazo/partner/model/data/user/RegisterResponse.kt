/*
 * Models a registration response whose BaseResponse payload is RegisterInfo.
 */
package com.elrazo.partner.model.data.user

import com.elrazo.partner.model.data.base.BaseResponse

class RegisterResponse : BaseResponse<RegisterResponse.RegisterInfo>() {
    /**
     * Unlike the login payload, every field is a non-null String, and the class is not
     * Serializable.
     */
    data class RegisterInfo(
        val code: String,
        val msg: String,
        val officeCode: String,
        val officeName: String,
        val mobile: String,
        val status:String
    )
}
