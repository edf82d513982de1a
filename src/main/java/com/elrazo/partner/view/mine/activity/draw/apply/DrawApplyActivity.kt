/*
 * Shows a fixed layout with no presenter. Both the action bar's left icon and the system back
 * action end in onBackPressed. That method posts a CashAccountEvent with code 1000020 and
 * isRefresh set, then finishes, so every back exit sends that event.
 */
package com.elrazo.partner.view.mine.activity.draw.apply

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.event.CashAccountEvent
import kotlinx.android.synthetic.main.mine_activity_draw_apply.*
import per.goweii.actionbarex.common.OnActionBarChildClickListener

class DrawApplyActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override fun initData() {
        mABC.setOnLeftIconClickListener(object : OnActionBarChildClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }

        })
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("提现申请")
    }

    override fun onBackPressed() {
        val event = CashAccountEvent()
        event.code = 1000020
        event.isRefresh = true
        // The event is posted before finish(), while this activity is still alive.
        postEvent(event)
        finish()
    }

    override val layoutId: Int get() {
        return R.layout.mine_activity_draw_apply
    }

    override fun createPresenter(): BasePresenter<MvpView>? {
        return null
    }
}
