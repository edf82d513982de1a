/*
 * Declares the payload type given to BaseResponse: a code, a message and a nullable list of custom
 * type entries.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class MerCustomTypeResponse : BaseResponse<MerCustomTypeResponse.MerCustomTypeInfo>() {
    data class MerCustomTypeInfo(
        val code: String?,
        val msg: String?,
        val merCustType: List<MerCustomItemInfo>?
    )

    /**
     * Only this entry class implements java.io.Serializable; the wrapper payload class does not.
     */
    data class MerCustomItemInfo(
        val customName: String?,
        val id: String?,
        val delFlag: String?,
        val customCode: String?
    ): Serializable
}
