/*
 * Models a paged goods listing: GoodsResponse binds BaseResponse to GoodsInfo, whose totals and
 * resultList hold GoodsItemInfo entries.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class GoodsResponse : BaseResponse<GoodsResponse.GoodsInfo>(){


    data class GoodsInfo constructor(
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount:Int,
        val resultList: List<GoodsItemInfo>
    )
    /**
     * Implements Serializable; every field except remarks is a nullable String, so amounts and
     * counts arrive as text and need parsing.
     */
    data class GoodsItemInfo constructor(
        val channelCode: String?,
        val channelName: String?,
        val productCode: String?,
        val productName: String?,
        val productType: String?,
        val productNO: String?,
        val unitAmt: String?,
        val unitType: String?,
        val buyMinCnt: String?,
        val buyMaxCnt: String?,
        val productLeftCnt: String?,
        val productSaleCnt: String?,
        val productImgURL: String?,
        val remarks: String
    ):Serializable
}
