package com.elrazo.partner.model.data.common

import com.elrazo.partner.model.data.base.BaseResponse

/**
 *  @className：VersionResponse
 *  @description：版本信息接口
 */
class VersionResponse : BaseResponse<VersionResponse.VersionInfo>() {

    /**
     *  版本信息
     */
    data class VersionInfo(
        // 错误码
        val code: String?,
        // 错误信息
        val msg: String?,
        // 下载地址
        val download: String?,
        // 更新标题
        val updateTitle: String?,
        // 更新类型
        val updateType: String?,
        // 版本号
        val versionCode: String?,
        // 更新内容
        val updateContent: String?
    )

}
