/*
 * Binds BaseResponse to a payload of a nullable name and description, both mutable var properties.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

class DrawRuleResponse : BaseResponse<DrawRuleResponse.DrawRuleInfo>() {
    data class DrawRuleInfo(
            var name: String?,
            var desc: String?
    )
}
