/*
 * Binds BaseResponse to BrandInfo, whose isCheck var can change after creation.
 */
package com.elrazo.partner.model.data.home.hbxq

import com.elrazo.partner.model.data.base.BaseResponse

class BrandResponse : BaseResponse<BrandResponse.BrandInfo>() {
    data class BrandInfo(val title: String?, var isCheck: Boolean)
}
