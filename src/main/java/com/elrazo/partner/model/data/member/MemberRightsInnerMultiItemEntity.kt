/*
 * One rule item plus its display type; getItemType returns itemTpe, and ruleCostItemInfo is null
 * until set.
 */
package com.elrazo.partner.model.data.member

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 会员卡片下的一条升级规则：itemTpe 1 已达到，2 当前等级（显示进度），3 未解锁
 */
class MemberRightsInnerMultiItemEntity : MultiItemEntity {
    var itemTpe: Int = 0
    var ruleCostItemInfo: MemberRightsResponse.RuleLevelItemInfo? = null

    override fun getItemType(): Int = itemTpe
}
