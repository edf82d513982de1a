/*
 * Models the reply for a paged list of online payment trades. The generic base response carries an
 * OnlineTradeListInfo, which holds the result code and message, the store's code and name, page
 * and record counts, and resultList, the OnlineTradeInfo records. Nothing here parses or checks
 * values; they are kept as received.
 */
package com.elrazo.partner.model.data.quick

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * # 1、在线支付交易信息
 */
class OnlineTradeListResponse : BaseResponse<OnlineTradeListResponse.OnlineTradeListInfo>() {

    /**
     * 交易记录列表信息
     *
     * @param code '是否成功的错误码',
     * @param msg '是否成功的错误信息',
     * @param officeCode '店的后台终端号',
     * @param resultList 交易记录列表
     */
    data class OnlineTradeListInfo(val code: String?,
                                        val msg: String?,
                                        val officeCode: String?,
                                        val officeName: String?,
                                        val totalPage: Int,
                                        val totalCount: Int,
                                        val resultList: List<OnlineTradeInfo>)


    /**
     * Single trade record, marked Serializable; this works because every property is a String or
     * Int, so a new field of a non-serializable type would make serializing a record fail at
     * runtime. Amount and the time fields stay nullable strings, so callers must parse them and
     * handle null.
     */
    data class OnlineTradeInfo(
                                    val amount: String?,
                                    val id: Int,
                                    val officeUid: String?,
                                    val payTime: String?,
                                    val status: String?,//订单状态
                                    val bankCode: String?,
                                    val channelUid: String?,
                                    val bankName: String?,
                                    val payCardNo: String?,
                                    val failTime: String?,
                                    val txnTime: String?,
                                    val orderCode: String?,
                                    val channelName: String?) : Serializable

}
