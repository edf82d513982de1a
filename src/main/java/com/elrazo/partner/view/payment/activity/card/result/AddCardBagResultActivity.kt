/*
 * Shows the result of adding a card. A message and a success or failure image are taken from the
 * launching intent's extras, and a confirm button closes the screen.
 */
package com.elrazo.partner.view.payment.activity.card.result

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity

import kotlinx.android.synthetic.main.payment_activity_card_bag_result.*

class AddCardBagResultActivity : BackBaseActivity<AddCardBagResultContract.View,AddCardBagResultPresenter>(),
    AddCardBagResultContract.View {


    override fun createPresenter(): AddCardBagResultPresenter? {
        return AddCardBagResultPresenter()
    }

    override fun initData() {
        mConfirm.setOnClickListener {
            finish()
        }

    }

    override fun initState() {
        super.initState()
        setActionBarTitle("添加结果")
        // Both values can be null if the extras or the keys are missing. A null message leaves the
        // text view empty.
        val confirmMessage = intentExtras?.getString("ADD_CARD_MSG")
        val status = intentExtras?.getString("ADD_CARD_STATUS")
        mAddResultMsg.text = confirmMessage
        // Only a status of "0" shows the success image. A missing status or any other value shows
        // the failure image.
        if (status == "0"){
            mAddResultImg.setImageResource(R.drawable.mine_icon_bind_result)
        }else{
            mAddResultImg.setImageResource(R.drawable.mine_icon_bind_result_fail)
        }
    }

    override val layoutId: Int
        get() = R.layout.payment_activity_card_bag_result
}
