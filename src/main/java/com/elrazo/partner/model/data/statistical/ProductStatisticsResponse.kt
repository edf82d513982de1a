/*
 * Typed response whose payload holds the mySelfProduct, sonProduct and teamProduct strings and an
 * optional resultList of ProductItemInfo entries, each tagged with a timeType.
 */
package com.elrazo.partner.model.data.statistical

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * @Description 产品统计
 */
class ProductStatisticsResponse : BaseResponse<ProductStatisticsResponse.ProductStatisticsInfo>() {
    data class ProductStatisticsInfo(
            val code: String,
            val msg: String,
            val resultList: List<ProductItemInfo>?,
            val timeType: String,
            val mySelfProduct: String,
            val sonProduct: String,
            val teamProduct: String
    )

    /**
     * Both the map and its tags are nullable, so readers must handle a missing
     * productStatisticsVo.
     */
    data class ProductItemInfo(
            val productStatisticsVo: Map<String,String>?,
            val timeType: String?,
            val type: String?
    )
}
