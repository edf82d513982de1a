/*
 * Models a stock detail reply for one product: the shared BaseResponse wraps a StockDetailInfo
 * page, whose resultList holds one StockDetailItemInfo per listed unit with its source office,
 * merchant and status.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse

class StockDetailResponse : BaseResponse<StockDetailResponse.StockDetailInfo>() {

    /**
     * Only resultList and the two paging totals are declared non-null; every text field may be
     * null.
     */
    data class StockDetailInfo(
            val officeCode: String?,
            val code: String?,
            val msg: String?,
            val productCode: String?,
            val productName: String?,
            val totalPage: Int,
            val totalCount: Int,
            val resultList: List<StockDetailItemInfo>
    )

    data class StockDetailItemInfo(
            val fromOfficeCode: String?,
            val fromOfficeName: String?,
            val merCode: String?,
            val merName: String?,
            val batchNo: String?,
            val productSN: String?,
            val merOpenStatus: String?, // 是否进件成功
            val merOpenDate: String? = "", // 进件时间
            val merMobile: String?,
            val status: String?,
            val stockInputDate: String?,
            var isCheck: Boolean
    )

}
