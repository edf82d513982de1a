/*
 * Models the payload of an activity detail response: ActiveDetailResponse binds BaseResponse to
 * ActivateDetailInfo, which holds paging totals and a list of DetailInfo rows.
 */
package com.elrazo.partner.model.data.home.hdcx

import com.elrazo.partner.model.data.base.BaseResponse

class ActiveDetailResponse :BaseResponse<ActiveDetailResponse.ActivateDetailInfo>() {

    /**
     * totalCount and totalPage are plain Ints taken as given, and nothing here checks them against
     * the size of resultList.
     */
    data class ActivateDetailInfo(val code: String,
                                  val msg: String,
                                  val officeCode: String,
                                  val activeCode: String,
                                  val totalCount: Int,
                                  val totalPage: Int,
                                  val resultList: List<DetailInfo>,
                                  val activeType: String)

    /**
     * Amounts and counts are Strings, so callers must parse them before doing arithmetic.
     */
    data class DetailInfo(val busName: String,
                          val openAmt: String,
                          val openRewardAmt: String,
                          val openCnt: String,
                          val cntRewardAmt: String,
                          val type: String,
                          val totalAmt: String,
                          val txnRewardAmt: String,
                          val remarks: String,
                          val activeListURL: List<String>,
                          val activeListdetailURL: List<String>)
}
