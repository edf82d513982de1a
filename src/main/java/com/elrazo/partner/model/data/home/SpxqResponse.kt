/*
 * Declares a response model whose payload, through the BaseResponse type argument, is a SpxqInfo
 * record of product data, with ActiveListInfo entries nested inside its activeList. Both nested
 * classes implement java.io.Serializable, so instances can be written with Java serialization.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * Adds no fields of its own. Every scalar in SpxqInfo is a nullable String, amounts included, so
 * any arithmetic needs conversion first, while the three lists are declared non-null.
 */
class SpxqResponse(

) : BaseResponse<SpxqResponse.SpxqInfo>(){
    /**
     * 实体
     */
    data class SpxqInfo(
            val officeCode: String?,
            val oemCode: String?,
            val code: String?,
            val msg: String?,
            val channelCode: String?,
            val channelName: String?,
            val productType: String?,
            val productNO: String?,
            val unitAmt: String?,
            val unitType: String?,
            val buyMinCnt: String?,
            val buyMaxCnt: String?,
            val productLeftCnt: String?,
            val productSaleCnt: String?,
            val productCode: String?,
            val productName: String?,
            val productDesc: String?,
            val photoList: List<String>,
            val activeList: List<ActiveListInfo>,
            val photodatail: List<String>,
            val discountAmt: String?,
            val marketAmt: String?
    ):Serializable

    /**
     * Unlike the other four fields, endDate is declared non-null. The dates stay as strings, so
     * comparing them needs parsing.
     */
    data class ActiveListInfo(
            val activeCode: String?,
            val activeName: String?,
            val activeDesc: String?,
            val beginDate: String?,
            val endDate: String
    ):Serializable

}
