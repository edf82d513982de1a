/*
 * Models a paged merchant transaction report reply: the response binds BaseResponse to the info
 * class, which holds page and count totals and a list of transaction records.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

class GZJHZMerchantOrderResponse :BaseResponse<GZJHZMerchantOrderResponse.GZJHZMerchantOrderInfo>(){


    data class GZJHZMerchantOrderInfo(
            val code: String?,
            val msg: String?,
            val totalPage: Int,
            val totalCount: Int,
            val mtransResponseList: MutableList<GZJHZMerchantOrderItemInfo>
    )

    /**
     * Only this item class implements Serializable; the info class that holds the list does not.
     */
    data class GZJHZMerchantOrderItemInfo(
           val cardNo: String?,
           val cardType: String?,
           val posSn: String?,
           val referenceNo: String?,
           val transAmt: String?,
           val transTime: String?,
           val transType: String?
    ): Serializable

}
