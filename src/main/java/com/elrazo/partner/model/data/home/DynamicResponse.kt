/*
 * Carries a titled group of app menu entries; the apps list can be reassigned, the title cannot.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class DynamicResponse : BaseResponse<DynamicResponse.DynamicInfo>() {
    data class DynamicInfo(
        val title: String?,
        var apps: ArrayList<AppMenuInfoResponse.MenuInfo>,
    )
}
