/*
 * Typed response for a brand listing: BaseResponse is parameterised with BrandInfo, which pairs
 * paging totals with a mutable list of BrandItemInfo channel entries.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse

class BrandInfoResponse : BaseResponse<BrandInfoResponse.BrandInfo>() {
    data class BrandInfo(
        val officeCode: String?,
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val resultList: MutableList<BrandItemInfo>
    )

    data class BrandItemInfo(
        val channelCode: String?,
        val channelName: String?,
        val channelType: String?,
        val Status: String?
    )
}
