/*
 * Holds the reply to a pay-order query: the response class ties its generic base type to the
 * nested QueryPayOrderInfo record.
 */
package com.elrazo.partner.model.data.order

import com.elrazo.partner.model.data.base.BaseResponse

class QueryPayOrderResponse: BaseResponse<QueryPayOrderResponse.QueryPayOrderInfo>(){
    /**
     * Only totalPage and totalCount are non-null Ints, and every other field may be null when
     * absent.
     */
    data class QueryPayOrderInfo(val officeCode:String?,
                                 val code:String?,
                                 val msg:String?,
                                 val orderCode: String?,
                                 val totalPage:Int,
                                 val totalCount:Int,
                                 val payResult:String?)
}
