/*
 * Holds one row of a multi-type list: getItemType returns itemTpe as set, default 0, and both rule
 * lists start empty rather than null. With no serialVersionUID declared, any field change alters
 * the serialized form.
 */
package com.elrazo.partner.model.data.member

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 会员权益列表的一项：itemTpe 1 为某一等级的权益（rgtRuleCostList），2 为等级规则（rgtRuleLevelList）。
 * 整项经 Bundle 交给“更多”页，所以可序列化。
 */
class MemberRightsMultiItemEntity : MultiItemEntity, Serializable {
    var itemTpe: Int = 0
    var mbrLevel: String? = null
    var isVip: Boolean? = null
    var rgtRuleCostList: List<MemberRightsResponse.RuleCostItemInfo> = emptyList()
    var rgtRuleLevelList: List<MemberRightsResponse.RuleLevelItemInfo> = emptyList()

    override fun getItemType(): Int = itemTpe
}
