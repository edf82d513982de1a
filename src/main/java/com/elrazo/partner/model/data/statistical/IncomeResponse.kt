/*
 * Parameterises BaseResponse with IncomeInfo, a single record with integer id and bId and nullable
 * strings.
 */
package com.elrazo.partner.model.data.statistical

import com.elrazo.partner.model.data.base.BaseResponse

class IncomeResponse : BaseResponse<IncomeResponse.IncomeInfo>() {

    data class IncomeInfo(
            val id: Int,
            val name: String?,
            val amount: String?,
            val bId: Int
    )

}
