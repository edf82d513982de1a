/*
 * Declares the payload type given to BaseResponse: nullable code, msg and name strings plus an
 * integer image id.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

class PerMercIncomeResponse : BaseResponse<PerMercIncomeResponse.PerMercIncomeInfo>() {
    /**
     * imgId is a non-null Int, unlike the nullable String fields beside it.
     */
    data class PerMercIncomeInfo(
            val code: String?,
            val msg: String?,
            val name: String?,
            val imgId: Int
    )
}
