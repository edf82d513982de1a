/*
 * PayTypeResponse binds BaseResponse's type argument to PayTypeInfo, a paged list of
 * PayTypeItemInfo entries.
 */
package com.elrazo.partner.model.data.order

import com.elrazo.partner.model.data.base.BaseResponse

class PayTypeResponse : BaseResponse<PayTypeResponse.PayTypeInfo>()
{
    data class PayTypeInfo(
        val officeCode: String?,
        val code: String?,
        val msg: String?,
        val totalPage: String?,
        val totalCount: String?,
        val resultList: List<PayTypeItemInfo>
    )

    /**
     * isCheck is the only var, and as a data class property its changes also alter equals and
     * hashCode.
     */
    data class PayTypeItemInfo(
        val amount: String?,
        val payCode: String?,
        val payName: String?,
        val status: String?,
        val payPhotoURL: String?,
        var isCheck: Boolean
    )
}
