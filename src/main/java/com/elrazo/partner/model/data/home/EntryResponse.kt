/*
 * Carries only a code and a message as the response's payload.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class EntryResponse : BaseResponse<EntryResponse.EntryInfo>() {
    data class EntryInfo(val code: String?, val msg: String?)
}
