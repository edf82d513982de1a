/*
 * Declares a response type whose payload is one office record, holding office, parent and account
 * details plus a list of channel entries.
 */
package com.elrazo.partner.model.data.mine

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * Binding BaseResponse to OfficeInfo fixes the payload type.
 */
class OfficeInfoResponse : BaseResponse<OfficeInfoResponse.OfficeInfo>() {

    /**
     * Only masterName, realName, certNo, fatherOfficeName and accountNo are nullable; amounts and
     * counts are kept as strings.
     */
    data class OfficeInfo(
        val code: String,
        val msg: String,
        val officeCode: String,
        val officeName: String,
        val masterName: String?,
        val mobile: String,
        val address: String,
        val singleDrawAmt: String,
        val dayDrawmaxAmt: String,
        val dayDrawmaxCnt: String,
        val developCode: String,
        val fatherCode: String,
        val fatherName: String,
        val fatherAgtType: String,
        val channelList: List<ChannelInfo>,
        val status: String,
        val realName: String?,
        val certNo: String?,
        val fatherOfficeName: String?,
        val accountNo: String?
    )

    /**
     * Each element of channelList is one of these, all fields non-null strings.
     */
    data class ChannelInfo(
        val channelCode: String,
        val channelName: String,
        val mbrCode: String,
        val mbrLevel: String,
        val mbrName: String,
        val rgtBackImg: String
    )
}
