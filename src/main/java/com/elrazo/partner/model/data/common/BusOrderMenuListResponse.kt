/*
 * Models a menu-list response: BaseResponse carries a PageBusOrderListInfo, whose orderMenuList
 * holds one PageBusOrderItemInfo per menu entry.
 */
package com.elrazo.partner.model.data.common

import com.elrazo.partner.model.data.base.BaseResponse

class BusOrderMenuListResponse : BaseResponse<BusOrderMenuListResponse.PageBusOrderListInfo>() {
    data class PageBusOrderListInfo(val code:String?,val msg:String?, val orderMenuList: List<PageBusOrderItemInfo>,val stockMenuFlag:String?)

    data class PageBusOrderItemInfo(
            val uid: String?,
            val menuImg: String?,
            val busFlag: String?,
            val clientType:String?,
            val busCode:String?,
            val shareFlag:String?,
            val orderMenuName:String?,
            val menuName: String?,
            val sort: String?,
            val buttonUrl: String?,
            var loadImg:Int
    )
}
