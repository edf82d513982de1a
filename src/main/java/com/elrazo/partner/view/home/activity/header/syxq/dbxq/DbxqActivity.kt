/*
 * Fills in the SyxqActivity hooks: DbxqAdapter for the rows, the screen title, and the Dbjd_
 * extras keys from which the code and date range are read.
 */
package com.elrazo.partner.view.home.activity.header.syxq.dbxq

import com.elrazo.partner.view.home.activity.header.syxq.SyxqActivity
import com.elrazo.partner.view.home.adapter.syxq.DbxqAdapter

/**
 * 达标详情：DbjdActivity 传入 Dbjd_ACTIVE_CODE（及查询过的 Dbjd_ACTIVE_TIME）
 */
class DbxqActivity : SyxqActivity() {
    override fun createAdapter() = DbxqAdapter()
    override val screenTitle = "达标详情"
    override val activeCodeKey = "Dbjd_ACTIVE_CODE"
    override val activeTimeKey = "Dbjd_ACTIVE_TIME"
}
