/*
 * Models a login response whose BaseResponse payload is LoginOemInfo, a nullable code and message
 * plus a non-null list of OemInfo entries.
 */
package com.elrazo.partner.model.data.user

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable
import java.util.ArrayList

class LoginAccountResponse : BaseResponse<LoginAccountResponse.LoginOemInfo>() {
    data class LoginOemInfo(
        val code: String?,
        val msg: String?,
        val oems: ArrayList<OemInfo>
    ) : Serializable

    /**
     * Fields are var and nullable, so an entry can change after construction or hold no value.
     */
    data class OemInfo(
        var oemUid: String?,
        var oemName: String?,
        var appImg: String?,
        var appName: String?,
        var appTag: String?
    ) : Serializable
}
