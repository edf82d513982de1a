/*
 * Describes a stock order detail reply as plain data: the nested StockOrderDetailInfo is the type
 * argument of BaseResponse and carries office fields, paging counts and a non-null list of batch
 * items.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse

class StockOrderDetailResponse
    : BaseResponse<StockOrderDetailResponse.StockOrderDetailInfo>() {

    data class StockOrderDetailInfo(
            val officeCode: String?,
            val code: String?,
            val msg: String?,
            val totalPage: Int,
            val totalCount: Int,
            val officeName: String?,
            val resultList: List<StockOrderDetailItemInfo>) {
    }

    data class StockOrderDetailItemInfo(
        val batchNo: String?,
        val productCode: String?,
        val id: String?){
    }

}
