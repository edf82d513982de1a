/*
 * getItemType returns itemTpe, so assigning it picks the row layout; it defaults to 0, and key and
 * value stay null until set.
 */
package com.elrazo.partner.model.data.common

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 订单明细的一行：itemTpe 1 为“键: 值”，2 为进度状态条（value 以 "," 分隔各状态）
 */
class DetailMultiItemEntity : MultiItemEntity {
    var itemTpe: Int = 0
    var key: String? = null
    var value: String? = null

    override fun getItemType(): Int = itemTpe
}
