/*
 * Models the reply that lists receiving addresses: the response ties its generic base type to
 * ReceiveAddressInfo, which carries paging counts and a list of AddressInfo entries.
 */
package com.elrazo.partner.model.data.order

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

class ReceiveAddressResponse: BaseResponse<ReceiveAddressResponse.ReceiveAddressInfo>(){
    /**
     * Every String field here is non-null, and resultList is a MutableList, so entries can be
     * added or removed after construction.
     */
    data class ReceiveAddressInfo(val officeCode:String,
                                  val code:String,
                                  val msg:String,
                                  val totalPage:Int,
                                  val totalCount:Int,
                                  val resultList: MutableList<AddressInfo>)

    /**
     * Implementing Serializable lets one entry go through Java serialization; only the three
     * region code fields may be null.
     */
    data class AddressInfo(val addrID:String,
                           val linkName:String,
                           val linkPhone:String,
                           val province:String,
                           val city:String,
                           val country:String,
                           val addr:String,
                           val status:String,
                           val provinceCode:String?,
                           val cityCode:String?,
                           val countryCode:String?):Serializable
}
