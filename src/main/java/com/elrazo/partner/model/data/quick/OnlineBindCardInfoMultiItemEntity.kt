/*
 * Holds one card-picker row with card data plus small and big fee and lowest-amount strings. All
 * of these are nullable text, so any amount arithmetic needs parsing and null checks. getItemType
 * returns itemTpe, default 0.
 */
package com.elrazo.partner.model.data.quick

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 选卡列表（快捷支付 / 扫码付款）的一项：itemTpe 1 为已绑定的银行卡，2 为“添加银行卡”入口
 */
class OnlineBindCardInfoMultiItemEntity : MultiItemEntity, Serializable {
    var accountNo: String? = null
    var amount: String? = null
    var bankName: String? = null
    var bankBackImg: String? = null
    var id: String? = null
    var smallDrawFee: String? = null
    var smallSingleLowest: String? = null
    var bigDrawFee: String? = null
    var bigSingleLowest: String? = null
    var type: String? = null
    var itemTpe: Int = 0

    override fun getItemType(): Int = itemTpe
}
