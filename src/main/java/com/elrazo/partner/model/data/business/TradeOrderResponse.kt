/*
 * BaseResponse payload holding one trade order record, every field a nullable string.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse

class TradeOrderResponse : BaseResponse<TradeOrderResponse.TradeOrderInfo>() {
    /**
     * Amounts, counts and scores stay strings here, so callers must parse them themselves.
     */
    data class TradeOrderInfo(
        val time: String?,
        val order: String?,
        val orderType: String?,
        val machinesType: String?,
        val machinesNum: String?,
        val status: String?,
        val money: String?,
        val memberType: String?,
        val score: String?,
        val machinesName: String?

    )
}
