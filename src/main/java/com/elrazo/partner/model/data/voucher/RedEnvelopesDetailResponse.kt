/*
 * Response model for one red envelope's consumption records. BaseResponse is parameterized with
 * RedEnvelopesInfo, whose resultList holds one RedEnvelopesResponseDetail per record.
 */
package com.elrazo.partner.model.data.voucher

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * @desc 红包的消费详情
 */
class RedEnvelopesDetailResponse: BaseResponse<RedEnvelopesDetailResponse.RedEnvelopesInfo>() {

    data class RedEnvelopesInfo(
        val code: String?,
        val msg: String?,
        val resultList: List<RedEnvelopesResponseDetail>
    )

    /**
     * Amounts, date and order type stay nullable strings, so callers parse them.
     */
    data class RedEnvelopesResponseDetail(
        val createDate: String?,
        val leftAmt: String?,
        val orderType: String?,
        val useAmt: String?
    )

}
