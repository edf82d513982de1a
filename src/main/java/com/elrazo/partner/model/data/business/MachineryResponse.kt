package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * Payload is one machine; model and sn may be null, while status is a non-null Int.
 */
class MachineryResponse : BaseResponse<MachineryResponse.MachineryInfo>() {
    /**
     * 机器信息
     * @param model 机器型号
     * @param sn 机器sn
     * @param status 状态
     */
    data class MachineryInfo(
        val model: String?,
        val sn: String?,
        val status: Int
    )
}
