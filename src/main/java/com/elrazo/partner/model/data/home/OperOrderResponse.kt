/*
 * Models an order-list response by parameterizing BaseResponse with OperOrderInfo, which holds
 * orders in resultList, each with product lines in detailList. Counts, amounts and times are all
 * nullable strings, so callers must null-check and parse them before doing arithmetic; the two
 * lists are declared non-nullable.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class OperOrderResponse : BaseResponse<OperOrderResponse.OperOrderInfo>() {
    /**
     * Paging totals arrive as strings next to the order list.
     */
    data class OperOrderInfo(
            val officeCode: String?,
            val code: String?,
            val msg: String?,
            val totalPage: String?,
            val totalCount: String?,
            val resultList: List<OperOrderItemInfo>
    )

    /**
     * Order-level totals and statuses; the per-product breakdown is in detailList.
     */
    data class OperOrderItemInfo(
            val orderCode: String?,
            val agreementCtl: String?,
            val agreementUrl: String?,
            val totalCnt: String?,
            val totalAmt: String?,
            val disAmt: String?,
            val orderTime: String?,
            val orderStatus: String?,
            val payStatus: String?,
            val payTime: String?,
            val detailList: List<OperOrderDetailInfo>

    )

    /**
     * One product line of an order, with its unit price, quantity and discount kept as strings.
     */
    data class OperOrderDetailInfo(
            //渠道编号
            val channelCode: String?,
            //渠道名称
            val channelName: String?,
            //产品编号
            val productCode: String?,
            //产品名称
            val productName: String?,
            val productType: String?,
            val productNO: String?,
            //单价
            val unitAmt: String?,
            //单位
            val unitType: String?,
            //件数（数量）
            val buyCnt: String?,
            //产品总价
            val totalAmt: String?,
            //优惠金额
            val disAmt: String?,
            val productListURL: String?,
            val stockOrderCode: String?
    )
}
