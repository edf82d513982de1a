/*
 * Carries a chosen province, city and country as code and name pairs, each defaulting to an empty
 * string.
 */
package com.elrazo.partner.model.event

/**
 * 省市区
 * 编码
 */
class AddrAreaEvent: BaseEvent() {
 var  provinceCode:String = ""
 var  provinceName:String = ""
    var  cityCode:String = ""
    var  cityName:String = ""
    var  countryCode:String = ""
    var  countryName:String = ""

}
