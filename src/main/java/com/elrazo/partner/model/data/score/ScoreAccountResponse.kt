/*
 * Models the available-score payload: AvailableScoreProductInfo, bound as BaseResponse's type
 * argument, reports total, available, out and frozen amounts plus a status, each as a nullable
 * string.
 */
package com.elrazo.partner.model.data.score

import com.elrazo.partner.model.data.base.BaseResponse

class ScoreAccountResponse :
    BaseResponse<ScoreAccountResponse.AvailableScoreProductInfo>() {

    /** 可用积分信息
     * code 接口返回代码
     * msg 提示信息
     * */
    data class AvailableScoreProductInfo(
        val code: String?,
        val msg: String?,
        val totalAmt: String?,
        val availAmt: String?,
        val outAmt: String?,
        val freezeAmt: String?,
        val status: String?
    )


}
