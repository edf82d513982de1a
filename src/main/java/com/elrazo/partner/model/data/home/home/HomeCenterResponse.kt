/*
 * BaseResponse payload for the home centre area: an optional list of names with an Int src list.
 */
package com.elrazo.partner.model.data.home.home

import com.elrazo.partner.model.data.base.BaseResponse

class HomeCenterResponse : BaseResponse<HomeCenterResponse.HomeCenterInfo>() {
    data class HomeCenterInfo(
        var name: List<String>?,
        var src: List<Int>)

}
