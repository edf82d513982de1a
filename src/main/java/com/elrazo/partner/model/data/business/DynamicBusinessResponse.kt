/*
 * Typed response whose payload pairs an optional title with a replaceable apps list that reuses
 * the home page's HomePageMenuInfo type.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.HomePageAppMenuInfoResponse

class DynamicBusinessResponse :BaseResponse<DynamicBusinessResponse.DynamicBusinessInfo>() {

    data class DynamicBusinessInfo(
        val title: String?,
        var apps: ArrayList<HomePageAppMenuInfoResponse.HomePageMenuInfo>
    )
}
