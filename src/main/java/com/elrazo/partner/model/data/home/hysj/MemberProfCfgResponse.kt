/*
 * Types the BaseResponse payload for member product settings: a result code and message, office
 * and member codes, and a non-null list of ProfCfgInfo rows.
 */
package com.elrazo.partner.model.data.home.hysj

import com.elrazo.partner.model.data.base.BaseResponse

class MemberProfCfgResponse : BaseResponse<MemberProfCfgResponse.MemberProfCfgInfo>() {
    data class MemberProfCfgInfo(
        val code: String?,
        val msg: String?,
        val officeCode: String?,
        val officeName: String?,
        val mbrCode: String?,
        val resultList: List<ProfCfgInfo>
    )

    /**
     * All four fields are nullable, so callers must handle absent values.
     */
    data class ProfCfgInfo(
        val productNO: String?,
        val productName: String?,
        val buyRage: String?,
        val status: String?
    )
}
