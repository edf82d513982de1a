/*
 * Models a paged order-list response: PageBusOrderListInfo gives page and item totals plus
 * resultList, each entry carrying a tableHead, a status and key/value infoList pairs.
 */
package com.elrazo.partner.model.data.common

import com.elrazo.partner.model.data.base.BaseResponse

class PageBusOrderListResponse : BaseResponse<PageBusOrderListResponse.PageBusOrderListInfo>() {
    data class PageBusOrderListInfo(
            val code: String?,
            val msg: String?,
            val officeCode: String?,
            val totalPage: Int,
            val totalCount: Int,
            val resultList: List<PageBusOrderItemInfo>
    )

    data class PageBusOrderItemInfo(
            val tableHead: String?,
            val status: String?,
            val infoList: List<OrderItemInfo>
    )

    /**
     * Positional construction takes the value before the key.
     */
    data class OrderItemInfo(val infoValue: String?, val infoKey: String?)
}
