/*
 * Describes a member-rights payload as a tree of serializable data classes. An organization's
 * channels each list member cards, and each card carries level-upgrade rules and cost rules, which
 * break down into per-rule cost items. The outer class binds the root type as the payload of
 * BaseResponse. Every node implements Serializable, because Java serialization of the whole tree
 * fails on any node that does not.
 */
package com.elrazo.partner.model.data.member

import com.elrazo.partner.model.data.base.BaseResponse
import java.io.Serializable

/**
 * 权益响应对象
 * */
class MemberRightsResponse : BaseResponse<MemberRightsResponse.MemberRightsInfo>() {

    /**
     * This is the root node. Its own code and msg are payload fields held as nullable strings,
     * while channelList is declared non-null.
     */
    data class MemberRightsInfo(
        // 状态码
        val code: String?,
        // 描述
        val msg: String?,
        // 权益所属组织编码
        val officeCode: String?,
        // 权益所属组织名称
        val officeName: String?,
        // 渠道权益列表
        val channelList: List<MemberChannelRightsInfo>
    ) : Serializable

    data class MemberChannelRightsInfo(
        // 渠道code
        val channelCode: String?,
        // 渠道名称
        val channelName: String?,
        // 会员信息
        val mbrList: List<MemberMbrInfo>
    ) : Serializable

    /**
     * Amounts, levels and status are all nullable strings, so callers must parse openAmt or
     * mbrLevel and handle null. Both rule lists may be null, unlike the channel and member lists.
     */
    data class MemberMbrInfo(
        // 图片(背面)
        val backImg: String?,
        // 会员卡编码
        val mbrCode: String?,
        // 会员卡名字
        val mbrName: String?,
        // 会员卡详情图
        val detailImg: String?,
        // 升级规则
        val rgtRuleLevelList: List<RuleLevelItemInfo>?,
        // 费用规则
        val costResponseInfoList: List<RuleCostItemInfo>?,
        // 开卡费用(会员费用)
        val openAmt: String?,
        // 当前等级
        val mbrLevel: String?,
        // 购买权益配置
        val buyRgtProf: String?,
        // 状态
        val status: String?
    ) : Serializable


    data class RuleLevelItemInfo(
        // 规则code
        val ruleCode: String?,
        // 规则内置编码
        val cfgValue: String?,
        // 规则权限
        val rgtUid: String?,
        // 规则配置名称
        val cfgName: String?,
        // 规则名称
        val ruleName: String?,
        // 交易单位
        val unitName: String?,
        val completed: String?
    ) : Serializable


    /**
     * A cost rule carries a summary costValue plus an optional list of per-rule cost items.
     */
    data class RuleCostItemInfo(
        // 交易单位
        val unitType: String?,
        // 费用规则名字
        val costRuleName: String?,
        // 费用值
        val costValue: String?,
        // 费用规则
        val rgtRuleCostResponseList: List<RgtRuleCostItem>?,
        // 所属规则code
        val costUid: String?
    ) : Serializable


    data class RgtRuleCostItem(
        // 规则code
        val ruleCode: String?,
        // 规则内置编码
        val cfgValue: String?,
        // 费用值
        val costValue: String?,
        // 规则权限
        val rgtUid: String?,
        // 规则配置名称
        val cfgName: String?,
        // 所属规则code
        val costUid: String?,
        // 规则名称
        val ruleName: String?
    ) : Serializable


    /**
     * Unlike MemberChannelRightsInfo, mbrList here holds one MemberMbrInfo rather than a list.
     */
    data class MemberChannel2Info(
        // 渠道code
        val channelCode: String?,
        // 渠道名称
        val channelName: String?,
        // 会员信息
        val mbrList: MemberRightsResponse.MemberMbrInfo
    ) : Serializable
}
