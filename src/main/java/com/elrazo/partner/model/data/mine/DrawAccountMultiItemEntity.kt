/*
 * Holds one withdrawal-account row. getItemType returns itemTpe unchanged, and its default 0 is
 * none of the three listed kinds. Every account field stays null until set.
 */
package com.elrazo.partner.model.data.mine

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 提现账户多布局条目：itemTpe 1 支付宝，2 银行卡，3 电子账户
 */
class DrawAccountMultiItemEntity : MultiItemEntity {
    var itemTpe: Int = 0
    var realName: String? = null
    var type: String? = null
    var accountNo: String? = null
    var status: String? = null
    var name: String? = null
    var bankName: String? = null
    var iconUrl: String? = null

    override fun getItemType(): Int = itemTpe
}
