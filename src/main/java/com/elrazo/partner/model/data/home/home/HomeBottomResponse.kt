/*
 * BaseResponse payload for the home bottom area: a nullable name plus a non-null list of Int src
 * values.
 */
package com.elrazo.partner.model.data.home.home

import com.elrazo.partner.model.data.base.BaseResponse

class HomeBottomResponse : BaseResponse<HomeBottomResponse.HomeBottomInfo>() {
    /**
     * 底部请求响应信息
     */
    data class HomeBottomInfo(
        var name: String?,
        var src: List<Int>)

}
