/*
 * Shows the privacy policy screen: a back-enabled activity that inflates its fixed layout, sets
 * its action bar title from a string resource and runs without a presenter.
 */
package com.elrazo.partner.view.main.activity.privacy

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView

class PrivacyActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override fun initViews() {
        super.initViews()
        setActionBarTitle(resources.getString(R.string.user_privacy_policy))
    }

    override fun createPresenter(): BasePresenter<MvpView>? {
        return null
    }

    override val layoutId: Int
        get() = R.layout.main_activity_privacy

}
