/*
 * Response whose BaseResponse payload is a ShareInfo: an integer id and nullable name.
 */
package com.elrazo.partner.model.data.home.share

import com.elrazo.partner.model.data.base.BaseResponse

class ShareResponse : BaseResponse<ShareResponse.ShareInfo>() {
    data class ShareInfo(
        val id : Int,
        val name: String?
    )

}
