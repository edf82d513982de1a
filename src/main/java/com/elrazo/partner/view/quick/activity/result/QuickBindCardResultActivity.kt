/*
 * Shows the screen that ends the bind-card flow; it has no presenter. Tapping the next button
 * opens quick pay with this screen's navigation params. It then finishes this screen so it leaves
 * the back stack.
 */
package com.elrazo.partner.view.quick.activity.result

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.utils.NavigationManager
import kotlinx.android.synthetic.main.quick_activity_bind_card_result.*

/**
 * 一键支付
 */
class QuickBindCardResultActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>(){

    override val layoutId: Int
        get() = R.layout.quick_activity_bind_card_result


    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        setActionBarTitle("完成")
    }

    override fun initData() {
        super.initData()

        mSlNext.setOnClickListener {
            NavigationManager.openQuickPay(this@QuickBindCardResultActivity, navigationParams)
            // Finishing right after starting quick pay means pressing back from quick pay skips
            // this result screen.
            this@QuickBindCardResultActivity.finish()
        }

    }

}
