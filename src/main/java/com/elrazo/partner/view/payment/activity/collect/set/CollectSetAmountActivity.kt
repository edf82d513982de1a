/*
 * Lets the user type an amount and, on confirm, posts a CollectAmountEvent with code 1000024 and
 * the raw text, then closes the screen. A blank field only shows a toast. The view's getAmount is
 * the only data path, and the presenter adds no members of its own.
 */
package com.elrazo.partner.view.payment.activity.collect.set

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.event.CollectAmountEvent
import kotlinx.android.synthetic.main.payment_activity_collect_set_amount.*

class CollectSetAmountActivity : BackBaseActivity<CollectSetAmountContract.View, CollectSetAmountPresenter>(), CollectSetAmountContract.View {


    // Reads the field again through getAmount instead of taking the amount as a parameter, so the
    // event carries the unformatted text, e.g. "12.5". The event is posted before finish() closes
    // the screen.
    private fun postAmountAndFinish(cashAccountRefreshCode: Int) {
        val event = CollectAmountEvent()
        event.code = cashAccountRefreshCode
        event.collectAmount = getAmount()
        postEvent(event)
        finish()
    }


    override fun createPresenter(): CollectSetAmountPresenter {
        return CollectSetAmountPresenter()
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("设置金额")
    }

    override fun initData() {
        mConfirm.setOnClickListener(this)
    }
    override val layoutId: Int
        get() = R.layout.payment_activity_collect_set_amount

    override fun getAmount(): String {
        return mAmount.text.toString()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> {
                val amount = getAmount()
                // toString() never returns null, so only blank input such as "" or "   " reaches
                // the toast; any other text, even non-numeric, is posted.
                if (amount.isNullOrBlank()) {
                    showToast("请输入金额！")
                    return
                }
                postAmountAndFinish(1000024)
            }
        }
    }
}
