/*
 * Describes an order response payload: OrderResponse binds BaseResponse's type argument to
 * OrderInfo, which carries paging counts and a resultList of OrderItemInfo entries.
 */
package com.elrazo.partner.model.data.order

import com.elrazo.partner.model.data.base.BaseResponse

class OrderResponse : BaseResponse<OrderResponse.OrderInfo>(){
    data class OrderInfo(
        val officeCode: String?,
        val code: String?,
        val msg: String?,
        val orderCode: String?,
        val totalPage: String?,
        val totalCount: String?,
        val resultList: List<OrderItemInfo>
    )


    /**
     * Amounts, counts and times here are all nullable Strings, not numbers, so callers must parse
     * and null-check them before any arithmetic or comparison.
     */
    data class OrderItemInfo(
        val channelCode: String?,
        val channelName: String?,
        val productCode: String?,
        val productName: String?,
        val productType: String?,
        val productNO: String?,
        val unitAmt: String?,
        val unitType: String?,
        val buyCnt: String?,
        val totalAmt: String?,
        val disAmt: String?,
        val shippingTime:String?,
        val shippingConfirmTime: String?,
        val productListURL: String?,
        val  stockOrderCode: String?

    )
}
