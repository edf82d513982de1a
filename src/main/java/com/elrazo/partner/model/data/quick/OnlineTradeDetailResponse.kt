/*
 * Typed response for an online trade-detail lookup that supplies nested OnlineTradeDetailInfo as
 * BaseResponse's payload type.
 */
package com.elrazo.partner.model.data.quick

import com.elrazo.partner.model.data.base.BaseResponse

class OnlineTradeDetailResponse : BaseResponse<OnlineTradeDetailResponse.OnlineTradeDetailInfo>(){
    /**
     * Only id is a non-null Int; amounts, fees, status and times are nullable strings that callers
     * must null-check and parse themselves.
     */
    data class OnlineTradeDetailInfo(
            val code: String?,
            val msg: String?,
            val amount: String?,
            val id: Int,
            val orderCode: String?,
            val payBankCode: String?,
            val payCardNo: String?,
            val payTime: String?,
            val settleAmount: String?,
            val status: String?,
            val tradeFee: String?
    )
}
