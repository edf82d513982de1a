/*
 * Every text field is a nullable string and imgId an int that stays 0 until set; getItemType
 * returns itemTpe to choose the row layout.
 */
package com.elrazo.partner.model.data.home.ranking

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 排行榜条目：itemTpe 1 前三名（奖牌图标 imgId），2 其余名次
 */
class RankingMultiItemEntity : MultiItemEntity {
    var itemTpe: Int = 0
    var imgId: Int = 0
    var oneself: String? = null
    var rankIng: String? = null
    var number: String? = null
    var amount: String? = null
    var name: String? = null
    var rank: String? = null

    override fun getItemType(): Int = itemTpe
}
