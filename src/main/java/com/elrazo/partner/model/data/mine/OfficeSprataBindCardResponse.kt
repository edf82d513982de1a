/*
 * Describes already-bound bank cards as the typed payload of BaseResponse, which adds its own
 * code, message and full card list.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

/**
 *description:已有银行卡返回信息
 */
class OfficeSprataBindCardResponse : BaseResponse<OfficeSprataBindCardResponse.OfficeSprataBindCardInfo>(){

    data class OfficeSprataBindCardInfo(
        val code: String,
        val msg: String,
        val resultList: List<SprataBindCardInfo>
    )

    /**
     * One card entry; Serializable, so a single card can be passed through Java serialization on
     * its own.
     */
    data class SprataBindCardInfo(
        val realName: String,
        val type: String,
        val accountNo: String,
        val status: String,
        val name: String,
        val bankName: String,
        val iconUrl: String
    ):Serializable

}
