/*
 * Defines the response type whose BaseResponse payload is CatOfficeAgtTypeInfo, a Serializable
 * record of string fields that Java serialization can write whole.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

class CatOfficeAgtTypeResponse : BaseResponse<CatOfficeAgtTypeResponse.CatOfficeAgtTypeInfo>() {
    /**
     * Every field except isService is declared as a non-null String, so only isService may be
     * absent.
     */
    data class CatOfficeAgtTypeInfo(
            val code: String,
            val msg: String,
            val appTag: String,
            val developCode: String,
            val masterName: String,
            val oemUid: String,
            val officeCode: String,
            val officeName: String,
            val status: String,
            val token: String,
            val userId: String,
            val isService: String?
    ):Serializable
}
