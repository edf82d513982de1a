/*
 * Holds one card-bag row: getItemType returns itemTpe, default 0, and all card fields are nullable
 * Strings. It is Serializable with no serialVersionUID, so its stored form changes whenever the
 * fields do.
 */
package com.elrazo.partner.model.data.quick

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 快捷收款卡包列表的一项：itemTpe 1 为列表头，2 为一张已绑定的付款卡，3 为“添加付款卡”入口
 */
class CardBagMultiItemEntity : MultiItemEntity, Serializable {
    var singleLowest: String? = null
    var bankBackImg: String? = null
    var accountNo: String? = null
    var bankName: String? = null
    var drawFee: String? = null
    var type: String? = null
    var id: String? = null
    var itemTpe: Int = 0

    override fun getItemType(): Int = itemTpe
}
