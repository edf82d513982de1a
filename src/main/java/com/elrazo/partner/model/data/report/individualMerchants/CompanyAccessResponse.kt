/*
 * Response type whose BaseResponse payload is a pair of nullable code and msg strings.
 */
package com.elrazo.partner.model.data.report.individualMerchants

import com.elrazo.partner.model.data.base.BaseResponse

class CompanyAccessResponse : BaseResponse<CompanyAccessResponse.CompanyAccessResponseInfo>() {
    data class CompanyAccessResponseInfo(
            val code: String?,
            val msg: String?
    )
}
