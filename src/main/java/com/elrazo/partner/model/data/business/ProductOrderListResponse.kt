/*
 * Models the response for a paged list of shop product orders, with ProductOrderListInfo as the
 * data carried by BaseResponse. The page info holds the page and item totals plus the orders, and
 * each order holds its own list of line items. Orders and line items are Serializable, so they can
 * be passed whole, but the page info is not.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * Declares no members of its own and only binds BaseResponse's type parameter to the nested
 * ProductOrderListInfo.
 */
class ProductOrderListResponse: BaseResponse<ProductOrderListResponse.ProductOrderListInfo>(){

    //商品订单信息
    data class ProductOrderListInfo(
        val officeCode: String?,
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val shopOrderList: List<ProductOrderItemInfo>
    )

    /**
     * Amounts, times and status codes come in as nullable strings, not numbers or dates, so
     * callers must null-check and parse them. Only shopOrderDetailList is declared non-null.
     */
    data class ProductOrderItemInfo (
            val channelCode: String?,
            val channelName: String?,
            val channelType: String?,
            val Status: String?,
            val expOrderCode: String?,
            val shopOrderDetailList: List<OrderDetailItemInfo>,
            val amount: String?,
            val linkPhone: String?,
            val payTime: String?,
            val city: String?,
            val county: String?,
            val discountAmount: String?,
            val linkName: String?,
            val points: String?,
            val expressName: String?,
            val orderTime: String?,
            val payType: String?,
            val payTypeName: String?,
            val province: String?,
            val shipType: String?,
            val orderCode: String?,
            val shipStatus: String?,
            val addr: String?,
            val payImgUrl: String?,
            val accountName: String?,
            val openBank: String?,
            val bankName: String?,
            val accountNo: String?
    ): Serializable

    //订单商品明细
    data class OrderDetailItemInfo(
            val productDiscountAmount: String?,
            val productAmount: String?,
            val buyNumber: String?,
            val productImg: String?,
            val productName: String?
    ):Serializable

}
