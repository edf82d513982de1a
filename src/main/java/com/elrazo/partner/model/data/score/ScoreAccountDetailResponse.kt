package com.elrazo.partner.model.data.score

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * Typed BaseResponse payload. Each detail row gives actualAmt and balAmt as nullable Strings with
 * direction held apart, so the sign of an amount is read from direction, not from actualAmt.
 */
class ScoreAccountDetailResponse : BaseResponse<ScoreAccountDetailResponse.ScoreAccountDetailInfo>(){



    /** 积分明细
     * code 接口返回代码
     * msg 提示信息
     * scoreAccountDetails 积分明细
     * totalCount 总记录数
     * */
    data class ScoreAccountDetailInfo(
            val code: String?,
            val msg: String?,
            val totalPage: Int,
            val totalCount: Int,

        val scoreAccountDetails: List<ScoreAccountItemInfo>

    )

    /** 积分明细返回
     *  actualAmt 交易积分
     *  operType 交易描述
     *  actualDate 交易日期
     *  actualTime 交易时间
     *  direction 方向
     * */
    data class ScoreAccountItemInfo(
            val actualTime: String?,
            val balAmt: String?,
            val actualDate: String?,
            val operType: String?,
            val actualAmt: String?,
            val direction: String?
    )

}
