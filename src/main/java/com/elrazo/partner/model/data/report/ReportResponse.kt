/*
 * Report response: the BaseResponse payload is a ReportInfo pairing a nullable name with an Int
 * imgId.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

class ReportResponse : BaseResponse<ReportResponse.ReportInfo>() {

    data class ReportInfo(
        val name: String?,
        val imgId: Int
    )
}
