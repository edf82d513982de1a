/*
 * Describes the shape of a merchant fee-rate configuration response so it can be filled from a
 * serialized payload. The generic argument to BaseResponse makes MerFeeCfgListInfo the payload
 * type, and that payload nests a list of MerFeeCfgListItemInfo rows. Every field is a nullable
 * String, so no numeric parsing happens here and readers must handle absent values.
 */
package com.elrazo.partner.model.data.report

import com.elrazo.partner.model.data.base.BaseResponse

/**
 * description 商户费率配置
 */
class MerFeeCfgListResponse : BaseResponse<MerFeeCfgListResponse.MerFeeCfgListInfo>() {

    /**
     * code, msg and merFeeCfgList may each be null, so a missing list must be null-checked before
     * iterating, separately from an empty one.
     */
    data class MerFeeCfgListInfo(val code: String?,
                                 val msg: String?,
                                 val merFeeCfgList: List<MerFeeCfgListItemInfo>?
    )

    /**
     * Fee rates and caps stay as text, so any arithmetic or comparison on them needs conversion by
     * the caller.
     */
    data class MerFeeCfgListItemInfo(val payType: String?,
                                     val addFeeCapamt: String?,
                                     val cardType: String?,
                                     val feeCapamt: String?,
                                     val feeRate: String?,
                                     val addFeeRate: String?,
                                     val productType: String?,
                                     val rateCode: String?,
                                     val rateDesc: String?,
                                     val settleType: String?,
                                     val remarks: String?
    )

    /**
     * Holds the same fields as MerFeeCfgListItemInfo plus a lend-prefixed copy of each except
     * rateDesc, so one row can carry two parallel fee settings side by side.
     */
    data class MerFeeCfgListNewItemInfo(val payType: String?,
                                        val addFeeCapamt: String?,
                                        val cardType: String?,
                                        val feeCapamt: String?,
                                        val feeRate: String?,
                                        val addFeeRate: String?,
                                        val productType: String?,
                                        val rateCode: String?,
                                        val rateDesc: String?,
                                        val settleType: String?,
                                        val remarks: String?,
                                        val lendPayType: String?,
                                        val lendAddFeeCapamt: String?,
                                        val lendCardType: String?,
                                        val lendFeeCapamt: String?,
                                        val lendFeeRate: String?,
                                        val lendAddFeeRate: String?,
                                        val lendProductType: String?,
                                        val lendRateCode: String?,
                                        val lendSettleType: String?,
                                        val lendRemarks: String?
    )

}
