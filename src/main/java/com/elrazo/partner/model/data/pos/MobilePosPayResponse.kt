/*
 * Models a mobile POS payment reply by typing BaseResponse with the nested MobilePosPayInfo
 * payload.
 */
package com.elrazo.partner.model.data.pos

import com.elrazo.partner.model.data.base.BaseResponse

class MobilePosPayResponse :BaseResponse<MobilePosPayResponse.MobilePosPayInfo>(){
    /**
     * Amount, date and time arrive as nullable Strings, so callers must null-check and parse them.
     */
    data class MobilePosPayInfo(
        val code :String?,
        val msg:String?,
        val chSerialNo  :String?,
        val tranAmount :String?,
        val txnDate   :String?,
        val txnTime  :String?,
        val systrace   :String?,
        val netCode:String?,
        val orderCode :String?,
        val memberCode  :String?,
        val additionalInfo :String?,
        val ip :String?
    )
}
