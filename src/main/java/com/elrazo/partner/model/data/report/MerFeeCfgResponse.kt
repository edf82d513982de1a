/*
 * Declares the payload type given to BaseResponse: a code, a message and a nullable list of fee
 * configuration entries, all string-typed.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

class MerFeeCfgResponse: BaseResponse<MerFeeCfgResponse.MerFeeCfgInfo>() {
    data class MerFeeCfgInfo(
        val code: String?,
        val msg: String?,
        val merFeeCfg: List<MerFeeCfgItemInfo>?
    )

    /**
     * Every field is a nullable String, so readers must handle null values.
     */
    data class MerFeeCfgItemInfo(
        val productType: String?,
        val profitType: String?,
        val rateCode: String?
    )
}
