/*
 * Holds both rule lists side by side, each nullable and starting null; getItemType returns
 * itemTpe, so the block's layout follows that value.
 */
package com.elrazo.partner.model.data.member

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 业务权益某一等级下的一块内容：itemTpe 2 为奖励规则（rgt11CostListItem），3 为升级规则（rgtRuleLevelItem）
 */
class MemberMyRightsInnerMultiItemEntity : MultiItemEntity {
    var itemTpe: Int = 0
    var rgtRuleLevelItem: List<BusRgtInfoResponse.RgtRuleLevelItem>? = null
    var rgt11CostListItem: List<BusRgtInfoResponse.Rgt11CostListItem>? = null

    override fun getItemType(): Int = itemTpe
}
