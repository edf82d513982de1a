/*
 * Points-payment cashier desk response: BaseResponse typed with ScorePayCashierDeskInfo, which
 * carries its own code and msg, page counts and a list of payment options.
 */
package com.elrazo.partner.model.data.score

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * 积分支付-收银台  RESP
 */
class ScorePayCashierDeskResponse : BaseResponse<ScorePayCashierDeskResponse.ScorePayCashierDeskInfo>() {

    data class ScorePayCashierDeskInfo(
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val resultList: List<ScorePayCashierDeskItem>
    )

    /**
     * One payment option; every field is a nullable String, so callers must handle missing values.
     */
    data class ScorePayCashierDeskItem(
        val amount: String?,
        val payPhotoURL: String?,
        val payCode: String?,
        val payName: String?,
        val status: String?
    )
}
