/*
 * Models a POS payment result reply, typing BaseResponse with the nested PosPayResultInfo payload.
 */
package com.elrazo.partner.model.data.pos

import com.elrazo.partner.model.data.base.BaseResponse

class MobilePosPayResultResponse :BaseResponse<MobilePosPayResultResponse.PosPayResultInfo>(){
    /**
     * settleAmt and txnTime stay nullable, unparsed text.
     */
    data class PosPayResultInfo(
        val code:String?,
        val msg:String?,
        val txnTime:String?,
        val accNo:String?,
        val settleAmt:String?,
        val transactionNum:String?
        )
}
