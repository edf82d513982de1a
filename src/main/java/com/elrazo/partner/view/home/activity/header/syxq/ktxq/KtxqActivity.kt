/*
 * Fills in the SyxqActivity hooks: KtxqAdapter for the rows, the screen title, and the Ktjd_
 * extras keys from which the code and date range are read.
 */
package com.elrazo.partner.view.home.activity.header.syxq.ktxq

import com.elrazo.partner.view.home.activity.header.syxq.SyxqActivity
import com.elrazo.partner.view.home.adapter.syxq.KtxqAdapter

/**
 * 开通详情：KtjdActivity 传入 Ktjd_ACTIVE_CODE（及查询过的 Ktjd_ACTIVE_TIME）
 */
class KtxqActivity : SyxqActivity() {
    override fun createAdapter() = KtxqAdapter()
    override val screenTitle = "开通详情"
    override val activeCodeKey = "Ktjd_ACTIVE_CODE"
    override val activeTimeKey = "Ktjd_ACTIVE_TIME"
}
