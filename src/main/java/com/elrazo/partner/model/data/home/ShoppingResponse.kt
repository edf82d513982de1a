/*
 * Describes a paged list of product entries. ShoppingInfo is the type argument given to
 * BaseResponse and holds the totals, an office code and activeList. Prices, counts and limits in
 * each ShoppingItemInfo are kept as strings rather than numbers, so any arithmetic on them needs
 * parsing first.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * ShoppingItemInfo implements Serializable. Its buyCnt, totalAmt and cartTime are var, so a parsed
 * item's quantity, total and time can be changed in place. productListURL is its only non-nullable
 * String.
 */
class ShoppingResponse : BaseResponse<ShoppingResponse.ShoppingInfo>() {
    /**
     * 活动列表信息
     */
    data class ShoppingInfo(
            val officeCode: String?,
            val code: String?,
            val msg: String?,
            val totalPage: Int,
            val totalCount: Int,
            val activeList: List<ShoppingItemInfo>
    )

    /**
     *活动信息
     */
    data class ShoppingItemInfo(
            val cartOrderCode: String?,
            val channelCode: String?,
            val channelName: String?,
            val productCode: String?,
            val productName: String?,
            val productType: String?,
            val productNO: String?,
            val unitAmt: String?,
            val unitType: String?,
            var buyCnt: String?,
            var totalAmt: String?,
            val cartDate: String?,
            var cartTime: String?,
            val productListURL: String,
            val buyMinCnt: String?,
            val buyMaxCnt: String?,
            val productLeftCnt: String?,
            val productSaleCnt: String?,
            val productDesc: String?
    ) : Serializable
}
