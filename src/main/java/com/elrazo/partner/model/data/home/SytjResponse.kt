/*
 * Declares a response model whose payload, through the BaseResponse type argument, is a SytjInfo
 * holding a title and three amounts, all nullable strings.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class SytjResponse : BaseResponse<SytjResponse.SytjInfo>() {

    /**
     * 实体
     */
    data class SytjInfo(
            val title: String?,
            val amount: String?,
            val amount2: String?,
            val amount3: String?
    )
}
