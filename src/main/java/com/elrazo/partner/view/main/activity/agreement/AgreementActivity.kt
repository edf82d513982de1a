/*
 * Shows the user agreement layout under a back-enabled bar titled from the user_agreement string;
 * it needs no presenter, so createPresenter returns null.
 */
package com.elrazo.partner.view.main.activity.agreement

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView

class AgreementActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int
        get() = R.layout.main_activity_agreement

    override fun createPresenter(): BasePresenter<MvpView>? {
        return null
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle(resources.getString(R.string.user_agreement))
    }
}
