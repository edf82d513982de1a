/*
 * Confirmation screen shown after an exchange. Tapping the button or pressing back both post a
 * ScoreRefreshEvent with code 1000019 and the refresh flag set to true, then close the screen.
 * ScoreActivity listens for that code and reloads its product list.
 */
package com.elrazo.partner.view.score.activity.result

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.event.ScoreRefreshEvent
import kotlinx.android.synthetic.main.score_activity_exchange_result.*

class ExchangeResultActivity : BackBaseActivity<ExchangeResultContract.View, ExchangeResultPresenter>(), ExchangeResultContract.View {
    override fun createPresenter(): ExchangeResultPresenter? = ExchangeResultPresenter()
    override val layoutId: Int = R.layout.score_activity_exchange_result

    override fun initViews() {
        super.initViews()
        setActionBarTitle("兑换成功")
    }


    override fun initData() {
        mExchange.setOnClickListener {
            postRefreshEvent(true)
            finish()
        }
    }

    // super is not called, so back takes the same path as the button: the event is posted first,
    // then the screen finishes.
    override fun onBackPressed() {
        postRefreshEvent(true)
        finish()
    }

    private fun postRefreshEvent(isRefreshFinish: Boolean) {
        val event = ScoreRefreshEvent()
        event.code = (1000019)
        event.isRefreshFinish = isRefreshFinish
        postEvent(event)
    }

}
