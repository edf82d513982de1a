/*
 * Wraps menu data in a BaseResponse whose AppMenuInfo payload carries its own code and message
 * plus a nullable list of MenuInfo entries.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * @desc   菜单相关接口
 */
class AppMenuInfoResponse : BaseResponse<AppMenuInfoResponse.AppMenuInfo>() {
    data class AppMenuInfo(
        val code: String?,
        val msg: String?,
        val apps: List<MenuInfo>?
    )

    /**
     * Every MenuInfo field is nullable except imgId, an Int that cannot be null.
     */
    data class MenuInfo(
        val menuImg: String?,
        val funService: String?,
        val funUrl: String?,
        val code: String?,
        val name: String?,
        val funFlag: String?,
        val id: String?,
        val appSource: String?,
        val funStatus: String?,
        val groupCode: String?,
        val imgId: Int
    )
}
