/*
 * Models the data of a paged shop-list response by plugging SonMenuInfo into BaseResponse as its
 * payload type. SonMenuInfo carries page and record totals, a share URL, office and parent-menu
 * names, and a list of SonMenuItemInfo entries, one per item.
 */
package com.elrazo.partner.model.data.home.share

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * 分享返回数据
 */
class PageBusShopListResponse : BaseResponse<PageBusShopListResponse.SonMenuInfo>() {

    /**
     * Unlike its items, this class is not Serializable. busShopInfoVOList is non-null and a
     * MutableList, so holders can add or remove entries in place.
     */
    data class SonMenuInfo(
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val busShareUrl: String?,
        val officeCode: String?,
        val officeName: String?,
        val parentMenuName: String?,
        val busUid: String?,
        val busShopInfoVOList: MutableList<SonMenuItemInfo>
    )

    /**
     * Every field is a nullable String, even numeric-looking ones such as sort and goodsPrice.
     * goodsName, goodsPrice and the price and profit display strings are var, so they can be
     * reassigned after the object is built.
     */
    data class SonMenuItemInfo(
        val menuImg: String?,
        val shareFlag: String?,
        val channelUid: String?,
        val sort: String?,
        val shopUid: String?,
        val typeCode: String?,
        val goodsAdv: String?,
        val busUid: String?,
        val busCode: String?,
        val clientType: String?,
        val goodsUrl: String?,
        val busRgtProfitAmt: String?,
        val detailImg: String?,
        var goodsPrice: String?,
        val totalProfitAmt: String?,
        val upStatus: String?,
        var goodsName: String?,
        val channelCode: String?,
        val goodsDesc: String?,
        val isBest: String?,
        val isMainMenu: String?,
        /**
         * 权益名称
         */
        val rgtName: String?,
        /**
         * 权益等级
         */
        val rgtLevel: String?,
        /**
         * 单位
         */
        val busRgtProfitAmtUnit: String?,
        val totalProfitAmtUnit: String?,
        val totalProfitAmtStr: String?,
        var goodsPriceUnit: String?,
        var goodsPriceStr: String?,
        var goodsPriceDetailStr: String?,
        var busRgtProfitAmtStr: String?
    ) : Serializable
}
