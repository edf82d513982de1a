/*
 * Models a home-page menu reply: BaseResponse carries a HomePageAppMenuInfo payload, whose apps
 * list holds the menu entries described by HomePageMenuInfo.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

import java.io.Serializable

class HomePageAppMenuInfoResponse :
    BaseResponse<HomePageAppMenuInfoResponse.HomePageAppMenuInfo>() {
    /**
     * Every field here is nullable, so callers must handle a missing apps list as well as a
     * missing code or msg.
     */
    data class HomePageAppMenuInfo(
        val code: String?,
        val msg: String?,
        val apps: List<HomePageMenuInfo>?
    )

    /**
     * Entries are Serializable; localId is the only mutable, non-null field, and busType falls
     * back to an empty string when omitted.
     */
    data class HomePageMenuInfo(
        val uid: String?,  //编码
        val menuImg: String?, // 图标
        val busFlag: String?, // 是否启用
        val busCode: String?, // 业务编号
        val clientType: String?, // 客户端编号
        val shareFlag: String?, // 是否共享
        val menuName: String?,   // 功能名称
        val sort: String?, // 显示顺序
        val buttonUrl: String?, // 按钮连接
        val orderMenuName: String?,
        var localId: Int,
        val busType: String? = ""
    ) : Serializable
}
