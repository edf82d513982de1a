/*
 * Binds BaseResponse to ActiveAllOfficeInfo, which pairs summary amounts and counts with a list of
 * AllOfficeInfo rows.
 */
package com.elrazo.partner.model.data.home.hdcx

import com.elrazo.partner.model.data.base.BaseResponse

class ActiveAllOfficeResponse : BaseResponse<ActiveAllOfficeResponse.ActiveAllOfficeInfo>() {
    /**
     * Unlike the nullable strings, totalCount, totalPage and resultList are non-null; resultList
     * is mutable, so holders can change its rows.
     */
    data class ActiveAllOfficeInfo(
        val code: String?,
        val msg: String?,
        val officeCode: String?,
        val settleAmt: String?,
        val noSettleAmt: String?,
        val totalCount: Int,
        val totalPage: Int,
        val resultList: MutableList<AllOfficeInfo>
    )

    /**
     * Money and count fields such as totalAmt, openCnt and rewardAmt are nullable strings and need
     * parsing before arithmetic.
     */
    data class AllOfficeInfo(
        val orderCode: String?,
        val merCode: String?,
        val merName: String?,
        val activeCode: String?,
        val activeName: String?,
        val activeType: String?,
        val settleType: String?,
        val channelCode: String?,
        val channelName: String?,
        val productCode: String?,
        val productName: String?,
        val productType: String?,
        val productNO: String?,
        val productSN: String?,
        val activeDate: String?,
        val totalAmt: String?,
        val openCnt: String?,
        val rewardAmt: String?,
        val settleStatus: String?
    )
}
