/*
 * Response whose BaseResponse payload is a SonMenuInfo, carrying a list of menu entries with page
 * and count totals and office details. Each entry in apps is a SonMenuItemInfo, which implements
 * Serializable while SonMenuInfo does not.
 */
package com.elrazo.partner.model.data.home.share

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class SonMenuListResponse : BaseResponse<SonMenuListResponse.SonMenuInfo>() {
    /**
     * apps is the only non-nullable reference field here, and totalPage and totalCount are plain
     * Ints.
     */
    data class SonMenuInfo(
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val busShareUrl: String?,
        val officeCode: String?,
        val officeName:String?,
        val parentMenuName: String?,
        val apps: List<SonMenuItemInfo>
    )


    /**
     * Every field is a nullable String, sort included, so numeric use of sort needs parsing and
     * null handling.
     */
    data class SonMenuItemInfo(
        val busCode: String?,
        val busFlag: String?,
        val buttonUrl: String?,
        val clientType: String?,
        val menuImg: String?,//图标
        val menuName: String?,
        val shareFlag: String?,
        val shareImg: String?,
        val sort: String?,
        val uid: String?,
        val title: String?,
        val typeCode: String?

    ) : Serializable
}
