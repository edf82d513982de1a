/*
 * Shows the entry screen whose one button leads on to ID verification, with no presenter work of
 * its own.
 */
package com.elrazo.partner.view.quick.activity.open

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.utils.NavigationManager
import kotlinx.android.synthetic.main.quick_activity_open.*

class OpenQuickActivity : BackBaseActivity<OpenQuickContract.View, OpenQuickPresenter>(), OpenQuickContract.View {

    override fun createPresenter(): OpenQuickPresenter? {
        return OpenQuickPresenter()
    }

    override val layoutId: Int
        get() = R.layout.quick_activity_open

    override fun initViews() {
        super.initViews()
        setActionBarTitle("刷脸支付")
    }

    override fun initData() {
        super.initData()
        // Passes this screen's navigation params on and then finishes, so going back from
        // verification skips this screen.
        mSlOpen.setOnClickListener { NavigationManager.openIDVerify(this, navigationParams); finish() }
    }
}
