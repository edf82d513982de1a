/*
 * Models a response whose payload is one office record, which holds channels that each list
 * member-level entries. The class passes its nested MemberInfo type to BaseResponse as the payload
 * type.
 */
package com.elrazo.partner.model.data.home.hysj

import com.elrazo.partner.model.data.base.BaseResponse

class MemberInfoResponse : BaseResponse<MemberInfoResponse.MemberInfo>() {

    /**
     * Every field may be null except channelList, which is declared non-null.
     */
    data class MemberInfo(
            val code: String?,
            val msg: String?,
            val officeCode: String?,
            val officeName: String?,
            val channelList: List<MemberChannelInfo>
    )

    /**
     * Same shape as MemberChannelInfo, except that mbrList holds a single entry rather than a
     * list.
     */
    data class MemberChannel2Info(
            val channelCode: String?,
            val channelName: String?,
            val mbrList: MemberMbrInfo
    )

    data class MemberChannelInfo(
            val channelCode: String?,
            val channelName: String?,
            val mbrList: List<MemberMbrInfo>
    )


    /**
     * Amounts, rates and counts are kept as nullable strings, so readers must null-check and parse
     * them before doing any arithmetic.
     */
    data class MemberMbrInfo(
            val mbrCode: String?,
            val mbrLevel: String?,
            val mbrName: String?,
            val mbrHeadPhoURL: String?,
            val openAmt: String?,
            val qrProfRate: String?,
            val cardProfRate: String?,
            val buyMbrProf: String?,
            val exchangeRate: String?,
            val sonOfficeCnt: String?,
            val status: String?,
            val backImg: String?,
            val detailImg: String?,
            val shopDiscount: String?,
            val leftProfRate: String?,
            val mbrType: String?
    )
}
