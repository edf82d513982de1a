/*
 * Wraps a titled group of HomePageMenuInfo entries as the BaseResponse payload; apps is non-null
 * and can be reassigned.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class HomePageDynamicResponse : BaseResponse<HomePageDynamicResponse.DynamicInfo>() {
    data class DynamicInfo(
        val title: String?,
        var apps: ArrayList<HomePageAppMenuInfoResponse.HomePageMenuInfo>
    )
}
