/*
 * Response wrapper whose ActiveRankingInfo payload holds a result code, a message and the list of
 * RankingInfo rows to display.
 */
package com.elrazo.partner.model.data.home.ranking

import com.elrazo.partner.model.data.base.BaseResponse

class ActiveRankingResponse : BaseResponse<ActiveRankingResponse.ActiveRankingInfo>() {

    data class ActiveRankingInfo(
            val msg: String?,
            var code: String?,
            val ranks: List<RankingInfo>
    )

    /**
     * Every field is a nullable string, including the flag marking the current user's own row.
     */
    data class RankingInfo(
            val number: String?, //名次
            val amount: String?, //金额
            val name: String?, //名字
            val rank: String?, //排位
            val rankIng: String?, //排名升降
            val oneself: String? //是否为自己
    )
}
