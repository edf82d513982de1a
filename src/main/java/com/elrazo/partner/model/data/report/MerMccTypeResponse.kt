/*
 * Declares the payload type given to BaseResponse: a code, a message and a nullable list of MCC
 * type entries.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

class MerMccTypeResponse: BaseResponse<MerMccTypeResponse.MerMccTypeInfo>() {
    data class MerMccTypeInfo(
        val code: String?,
        val msg: String?,
        val merMccInfo: List<MerMccTypeItemInfo>?

    )

    /**
     * Each entry has its own code field, separate from the code on the wrapping MerMccTypeInfo.
     */
    data class MerMccTypeItemInfo(
        val code: String?,
        val mccType: String?,
        val name: String?,
        val id: String?,
        val delFlag: String?,
        val customCode: String?
    )
}
