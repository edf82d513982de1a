/*
 * Screen for changing the account: it has no presenter, and its confirm button only swaps the
 * visible section from the old-account block to the new-account block and relabels itself.
 */
package com.elrazo.partner.view.user.activity.modify.account

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import kotlinx.android.synthetic.main.user_activity_modify_account.*

class ModifyAccountActivity : BackBaseActivity<ModifyAccountContract.View,ModifyAccountPresenter>(), ModifyAccountContract.View {

    override fun createPresenter(): ModifyAccountPresenter? {

        return null
    }

    override val layoutId: Int
        get() = R.layout.user_activity_modify_account

    override fun initData() {
        super.initData()

        // No request is sent here; repeated clicks just reapply the same state.
        mConfirm.setOnClickListener {

            mConfirm.text = resources.getString(R.string.user_finish)

            mOldLL.visibility = View.GONE

            mNewLL.visibility = View.VISIBLE
        }
    }

    override fun initState() {
        super.initState()

        setActionBarTitle(resources.getString(R.string.user_modify_account))
    }
}
