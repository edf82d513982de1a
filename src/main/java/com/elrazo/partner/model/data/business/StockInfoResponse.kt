/*
 * Models a stock summary reply: the shared BaseResponse wraps a StockInfo page whose resultList
 * holds one StockItemInfo per product with its stock counts.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class StockInfoResponse : BaseResponse<StockInfoResponse.StockInfo>() {

    data class StockInfo(
            val officeCode: String?,
            val code: String?,
            val msg: String?,
            val totalPage: Int,
            val totalCount: Int,
            val resultList: List<StockItemInfo>
    )

    /**
     * The counts are nullable strings, so they must be parsed before any arithmetic; Serializable
     * lets an item go through Java serialization, which StockInfo does not declare.
     */
    data class StockItemInfo(
            val channelCode: String?,
            val channelName: String?,
            val productCode: String?,
            val productName: String?,
            val productType: String?,
            val productNO: String?,
            val totalCnt: String?,
            val saleCnt: String?,
            val leftCnt: String?,
            val unarrCnt: String?
    ) : Serializable

}
