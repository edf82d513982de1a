/*
 * Response model for a paged list of red envelopes. BaseResponse is parameterized with
 * RedEnvelopesInfo, whose resultList holds the RedEnvelopesResponseMessage entries for one page.
 */
package com.elrazo.partner.model.data.voucher

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * @desc 红包的响应数据
 */
class RedEnvelopesResponse: BaseResponse<RedEnvelopesResponse.RedEnvelopesInfo>() {
    /**
     * totalPage and totalCount are non-null Ints, while code and msg may be null.
     */
    data class RedEnvelopesInfo(
            val code: String?,
            val msg: String?,
            val totalPage: Int,
            val totalCount: Int,
            val resultList: List<RedEnvelopesResponseMessage>
    )

    /**
     * Every field, including isOpened, is a nullable String, so callers must parse amounts, dates
     * and the opened flag themselves.
     */
    data class RedEnvelopesResponseMessage(
            val cpnAmt: String?,
            val cpnName: String?,
            val endDate: String?,
            val getDate: String?,
            val leftAmt: String?,
            val officeUid: String?,
            val uid: String?,
            val openUrl: String?,
            val isOpened: String?,
            val cpnRemarks: String?
    )
}
