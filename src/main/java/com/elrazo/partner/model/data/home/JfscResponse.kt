/*
 * Declares JfscInfo, the BaseResponse payload, which pairs nullable src and title strings with
 * three mutable Boolean flags.
 */
package com.elrazo.partner.model.data.home

import com.elrazo.partner.model.data.base.BaseResponse

class JfscResponse : BaseResponse<JfscResponse.JfscInfo>() {
    data class JfscInfo(
        val src: String?,
        val title: String?,
        var level: Boolean,
        var level2: Boolean,
        var level3: Boolean
    )
}
