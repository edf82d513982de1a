/*
 * Models a paged merchant listing in three nested levels: the response carries a MerchantInfo,
 * which holds page counts and merchant items, and each item holds its devices. Each level
 * implements java.io.Serializable, so a whole tree can go through Java serialization.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * Fixes BaseResponse's type parameter to MerchantInfo, so its payload has this nested type.
 */
class MerchantResponse : BaseResponse<MerchantResponse.MerchantInfo>() {
    /**
     * Text fields may be null, but the counts and resultList cannot, so an empty page needs an
     * empty list, not null.
     */
    data class MerchantInfo(val code: String?,
                            val msg: String?,
                            val officeCode: String?,
                            val developType: String?,
                            val totalCount: Int,
                            val totalPage: Int,
                            val resultList: List<MerchantItemInfo>) : Serializable

    /**
     * Only status has a default; leaving it out of a constructor call gives an empty string.
     */
    data class MerchantItemInfo(val merCode: String?,
                                val mbrName: String?,
                                val sunOfficeCode: String?,
                                val realName: String?,
                                val developDate: String?,
                                val mobile: String?,
                                val status: String? = "",
                                val merCodeHK: String?,
                                val merChannelName: String?,
                                val merChannelCode: String?,
                                val merType:String?,
                                val deviceList: List<MerchantDeviceInfo>) : Serializable

    data class MerchantDeviceInfo(val channelCode: String?,
                                  val channelName: String?,
                                  val productCode: String?,
                                  val productName: String?,
                                  val productType: String?,
                                  val batchNo: String?,
                                  val productSN: String?,
                                  val merOpenStatus: String?,
                                  val status: String?) : Serializable
}
