/*
 * Wraps a BaseResponse payload of nullable code, msg and status strings.
 */
package com.elrazo.partner.model.data.report.individualMerchants

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * @Description 实名认证状态查询
 */
class RealNameStatusResponse : BaseResponse<RealNameStatusResponse.RealNameStatusInfo>() {
    /**
     * Status is kept as a raw nullable string, and its values are not checked here.
     */
    data class RealNameStatusInfo(
            val code: String?,
            val msg: String?,
            val status:String?
    )
}
