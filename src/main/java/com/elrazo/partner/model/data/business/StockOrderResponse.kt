/*
 * Models a stock order list reply: StockOrderResponse binds StockOrderInfo as BaseResponse's type
 * argument, and each StockOrderInfo carries office fields, a code and message, paging counts and a
 * non-null list of StockOrderItemInfo entries.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse

class StockOrderResponse
    : BaseResponse<StockOrderResponse.StockOrderInfo>() {

    data class StockOrderInfo(
            val officeCode: String?,
            val code: String?,
            val msg: String?,
            val totalPage: Int,
            val totalCount: Int,
            val officeName: String?,
            val resultList:List<StockOrderItemInfo>) {
    }

    // Every field here is a nullable String, including totalCnt, actualDate and actualTime.
    // Callers therefore have to null-check these values and parse them before using them as
    // numbers or dates.
    data class StockOrderItemInfo(
            val orderCode: String?,
            val channelCode: String?,
            val channelName: String?,
            val productCode: String?,
            val productName: String?,
            val productType: String?,
            val productNO: String?,
            val actualDate: String?,
            val actualTime: String?,
            val totalCnt: String?,
            val actualType: String?,
            val operType: String?,
            val fromOfficeCode: String?,
            val fromOfficeName: String?,
            val toOfficeCode: String?,
            val toOfficeName: String?,
            val batchNo: String?) {
    }

}
