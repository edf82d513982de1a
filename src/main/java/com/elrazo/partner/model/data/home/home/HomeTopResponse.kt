package com.elrazo.partner.model.data.home.home

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * 返回顶部数据
 */
class HomeTopResponse : BaseResponse<HomeTopResponse.HomeTopInfo>() {
    /**
     * 顶部请求响应信息
     */
    data class HomeTopInfo(
        var name: String?,
        var src: Int
    )

}
