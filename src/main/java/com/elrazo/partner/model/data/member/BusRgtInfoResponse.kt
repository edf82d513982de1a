/*
 * Models the data of a BaseResponse as a tree: one MemberRightsInfo holds BusInfoItem entries,
 * each holds BusRgtInfoItem entries, and each of those holds RgtRuleLevelItem and
 * Rgt11CostListItem lists. Every level implements java.io.Serializable, because serializing the
 * tree needs each nested type to be Serializable.
 */
package com.elrazo.partner.model.data.member

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * describe:拉取业务对应的业务账权益信息
 */
class BusRgtInfoResponse : BaseResponse<BusRgtInfoResponse.MemberRightsInfo>() {

    data class MemberRightsInfo(
        val code: String?,
        val msg: String?,
        val busInfoList: List<BusInfoItem>
    ) : Serializable

    /**
     * Flags such as isVip and amounts such as openVipAmt are nullable strings, so callers must
     * null-check and parse them before comparing or doing arithmetic.
     */
    data class BusInfoItem(
        val busCode: String?,
        val busName: String?,
        val currentLevel: String?,
        val busRgtList: List<BusRgtInfoItem>,
        val isVip: String?,
        val openVipAmt: String?,
        val vipRtgImgUrl: String?,
        val rgtVersion: String?,
        val vipRemarks: String?,
        val vipRuleDesc: String?
    ) : Serializable

    /**
     * The two lists are declared non-null, unlike the scalar fields.
     */
    data class BusRgtInfoItem(
        val backImg: String?,
        val costValue: String?,
        val costDesc: String?,
        val detailImg: String?,
        val rgtRuleLevelList: List<RgtRuleLevelItem>,
        val rgt11CostList: List<Rgt11CostListItem>,
        val openAmt: String?,
        val busRgtLevel: String?,
        val busRgtHeadPhoURL: String?,
        val busRgtCode: String?,
        val busRgtName: String?,
        val buyRgtProf: String?,
        val status: String?
    ) : Serializable

    data class RgtRuleLevelItem(
        val ruleCode: String?,
        val cfgValue: String?,
        val unitName: String?,
        val rgtUid: String?,
        val cfgName: String?,
        val ruleName: String?,
        val completed: String?
    ) : Serializable

    /**
     * Each entry carries rgtUid, the same field name that RgtRuleLevelItem uses.
     */
    data class Rgt11CostListItem(
        val channelName: String?,
        val channelUid: String?,
        val costValue: String?,
        val id: String?,
        val rgtUid: String?
    ) : Serializable
}
