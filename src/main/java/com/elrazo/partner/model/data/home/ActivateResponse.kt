package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

/**
 *  @className：ActivateResponse
 *  @description：商户绑定要激活的终端
 */
class ActivateResponse : BaseResponse<ActivateResponse.ActivateInfo>() {

    /**
     *  要激活的终端信息
     */
    data class ActivateInfo(
        // 要激活的机器
        val name: String?,
        // 日期
        val date: String?,
        // 终端号
        val sn: String?
    )

}
