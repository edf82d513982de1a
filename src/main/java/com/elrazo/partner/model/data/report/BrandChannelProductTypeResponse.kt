/*
 * Models a product type report reply: the outer response binds BaseResponse's type argument to the
 * info class, which holds a code, a message and a list of item records.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

class BrandChannelProductTypeResponse :BaseResponse<BrandChannelProductTypeResponse.BrandChannelProductInfo>(){


    data class BrandChannelProductInfo(
            val code: String?,
            val msg: String?,
            val brandChannelProductType: List<BrandChannelProductItemInfo>
    )

    data class BrandChannelProductItemInfo(
            val typeName: String?,
            val delFlag: String?,
            val productType: String?,
            val status: String?
    )

}
