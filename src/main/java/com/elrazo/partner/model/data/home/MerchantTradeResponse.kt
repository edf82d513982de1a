/*
 * Describes the home-page merchant trade reply. The response class fixes BaseResponse's type
 * argument to MerchantTradeInfo, which holds one page of MerchantTradeItemInfo rows together with
 * its paging totals.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * desc   : 获取首页商户信息
 */
class MerchantTradeResponse : BaseResponse<MerchantTradeResponse.MerchantTradeInfo>() {
    /**
     * Only totalCount, totalPage and resultList are non-nullable; every other field, including
     * monthAmt, is an optional String.
     */
    data class MerchantTradeInfo(
        val code: String?,
        val msg: String?,
        val officeCode: String?,
        val developType: String?,
        val monthAmt: String?,
        val totalCount: Int,
        val totalPage: Int,
        val resultList: MutableList<MerchantTradeItemInfo>

    )

    data class MerchantTradeItemInfo(
        val merCode: String?,
        val merName: String?,
        val realName: String?,
        val txpDate: String?,
        val mobile: String?,
        val txnAmt: String?,
        val incAmt: String?,
        val status: String?,
        val productSn: String?,
        val profAmt: String?,
        val channelOrderCode: String?,
        val orderCode: String?,
        val txnType: String?
    )
}
