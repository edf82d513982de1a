/*
 * Typed response for a brand's products: BaseResponse carries BrandProductInfo, whose resultList
 * holds BrandProductItemInfo entries, each nesting its own list of ActiveInfo records.
 */
package com.elrazo.partner.model.data.business

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class BrandProductResponse : BaseResponse<BrandProductResponse.BrandProductInfo>() {
    data class BrandProductInfo(
        val officeCode: String?,
        val channelCode: String?,
        val channelName: String?,
        val code: String?,
        val msg: String?,
        val totalPage: Int,
        val totalCount: Int,
        val resultList: List<BrandProductItemInfo>
    )

    /**
     * Implements Serializable, so its activeList elements must be Serializable too; ActiveInfo is,
     * which lets a whole item serialize together with its nested list.
     */
    data class BrandProductItemInfo(
        val productCode: String?,
        val activeList: List<ActiveInfo>,
        val productName: String?,
        val productType: String?,
        val productNO: String?
    ) : Serializable

    /**
     * activeCode is the only String property declared non-null in these product models.
     */
    data class ActiveInfo(
        val activeName: String?,
        val settleType: String?,
        val activeType: String?,
        val beginDate: String?,
        val endDate: String?,
        val activeDesc: String?,
        val activeCode: String
    ): Serializable
}
