/*
 * Models the reply to a merchant channel list query as a BaseResponse carrying
 * MerchantChannelListInfo, which nests as a tree: channels, then each channel's fee costs, then
 * each fee cost's rule list and optional rule cast. Every field is read-only, nearly all are
 * nullable strings, and the three lists are declared non-null. The four item classes implement
 * Serializable, so a channel subtree can be serialized on its own, but MerchantChannelListInfo
 * itself does not.
 */
package com.elrazo.partner.model.data.mine.manage

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * 查询通道商户列表响应对象
 */
class MerchantChannelListResponse : BaseResponse<MerchantChannelListResponse.MerchantChannelListInfo>(){

    //信息对象
    data class MerchantChannelListInfo(
            val channelList : List<MerchantChannelItemInfo>,//通道费率列表
            val code : String?,
            val msg : String?,
            val merType : String?,//商户类型
            val settBankName : String?,
            val settBankNbr : String?
    )

    //商户费率/通道 对象
    data class MerchantChannelItemInfo(
            val channDesc : String?,
            val channelCode : String?,
            val channelName : String?,
            val channleUid : String?,
            val feeCostList : List<MerchantCostItemInfo>,//费率列表
            val feeUid : String?,
            val openDate : String?,//开户时间
            val status : String?,
            val failCause : String?,//失败原因
            val payChannelStatus : String?
    ) : Serializable

    //费率项/类型  对象
    data class MerchantCostItemInfo(
            val feeCostUid : String?,
            val feeRuleCast : MerchantCostItemInfoFeeRuleCast?,
            val rateTop : String?,
            val rateTran : String?,
            val rateWithdraw : String?,
            val ruleList : List<MerchantRuleItemInfo>,//规则/维度 列表
            val tradeFee : String?
    ) : Serializable

    /**
     * One rule dimension of a fee cost, pairing a raw type and value with their display names.
     */
    data class MerchantRuleItemInfo(
            val type : String?,
            val typeName : String?,
            val value : String?,
            val valueName : String?
    ) : Serializable

    /**
     * Conditions for a fee cost; the payAmoutStart to payAmoutEnd range stays as strings, so any
     * numeric comparison must parse them first.
     */
    data class MerchantCostItemInfoFeeRuleCast(
            val isDefault : String?,
            val payAmoutEnd : String?,
            val payAmoutStart : String?,
            val payBankName : String?,
            val payCardType : String?,
            val unionSettleType : String?,
            val unionType : String?
    ) : Serializable


}
