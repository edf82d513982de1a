/*
 * Models the reply listing score products that are available. The outer class fixes BaseResponse's
 * payload type to a nullable AvailableScoreProductInfo, which carries page counts and a list of
 * product records. Only the per-product record implements Serializable.
 */
package com.elrazo.partner.model.data.score

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

class AvailableScoreProductResponse
    : BaseResponse< AvailableScoreProductResponse.AvailableScoreProductInfo?>() {

    // The paging counts are non-null Ints. The other fields are nullable. The product list itself
    // is non-null, so an empty result needs an empty list rather than null.
    data class AvailableScoreProductInfo(val code: String?,
                                          val msg: String?,
                                          val totalPage: Int,
                                          val totalCount: Int,
                                          val scoreProducts: List<AvailableScoreProductItemInfo>)

    // Amounts and counts are held as nullable Strings rather than numbers. The detail and bar URL
    // lists are non-null.
    data class AvailableScoreProductItemInfo(val amount: String?,
                                             val channelCount: String?,
                                             val channelType: String?,
                                             val  productDetailUrl: List<String>,
                                             val productName: String?,
                                             val productType: String?,
                                             val productUid: String?,
                                             val productUrl: String?,
                                             val remarks: String?,
                                             val scoreCount: String?,
                                             val productNo: String?,
                                             val cartOrderCode: String?,
                                             val productBarUrl: List<String>

    ):Serializable
    // Holds only a nullable name and message pair. Unlike the product record, it does not
    // implement Serializable.
    data class ScoreProductItemInfo(val name: String?,val msg:String?)

}
