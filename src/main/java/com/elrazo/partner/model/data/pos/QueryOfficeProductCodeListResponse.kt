/*
 * Models a product code list reply, typing BaseResponse with QueryOfficeProductCodeListInfo.
 */
package com.elrazo.partner.model.data.pos

import com.elrazo.partner.model.data.base.BaseResponse

class QueryOfficeProductCodeListResponse : BaseResponse<QueryOfficeProductCodeListResponse.QueryOfficeProductCodeListInfo>() {
    data class QueryOfficeProductCodeListInfo(
        val code: String?,
        val msg: String?,
         val snList:List<snListItem>?
    )
    /**
     * Entry of snList; the list and each productCode may both be null.
     */
    data class snListItem(
        val productCode:String?
    )
}
