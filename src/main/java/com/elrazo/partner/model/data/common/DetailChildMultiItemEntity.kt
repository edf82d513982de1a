/*
 * The adapter item type is whatever itemTpe holds; its default 0 matches neither listed kind until
 * set.
 */
package com.elrazo.partner.model.data.common

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 进度状态条的一格：itemTpe 1 为状态名（value），2 为状态之间的分隔线
 */
class DetailChildMultiItemEntity : MultiItemEntity {
    var itemTpe: Int = 0
    var value: String? = null

    override fun getItemType(): Int = itemTpe
}
