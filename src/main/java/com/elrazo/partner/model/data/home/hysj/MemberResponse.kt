/*
 * Types the BaseResponse payload for one member: result code and message, body, office and member
 * identifiers, status, order code, and mbrAmt and disAmt held as nullable strings.
 */
package com.elrazo.partner.model.data.home.hysj

import com.elrazo.partner.model.data.base.BaseResponse

class MemberResponse : BaseResponse<MemberResponse.MemberInfo>() {
    data class MemberInfo(
        val code: String?,
        val msg: String?,
        val body: String?,
        val officeCode: String?,
        val officeName: String?,
        val mbrCode: String?,
        val mbrName: String?,
        val mbrAmt: String?,
        val disAmt: String?,
        val status: String?,
        val orderCode: String?
    )
}
