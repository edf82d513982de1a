/*
 * Shows the result of a card rebind, with the "code" extra choosing the success or failure view.
 * On failure it toasts the "msg" extra and asks the presenter for the service phone. Until the
 * presenter calls showServiceInfo or showDefaultServiceInfo, the screen shows a fixed fallback
 * number. Both the confirm button and the back key just finish the screen.
 */
package com.elrazo.partner.view.pos.activity.bindResult

import android.annotation.SuppressLint
import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import kotlinx.android.synthetic.main.activity_bind_result.*

class BindResultActivity : BackBaseActivity<BindResultContract.View, BindResultPresenter>(), BindResultContract.View {

    private var message: String = ""

    override fun createPresenter(): BindResultPresenter? {
        return BindResultPresenter()
    }

    // Ignores info and writes the same fixed number that the failure branch uses.
    override fun showDefaultServiceInfo(info: OfficeAccountResponse.OfficeAccountInfo) {

        msg.text = "有问题？联系客服： " + "4000000000"
    }

    override fun showServiceInfo(info: OfficeAccountResponse.OfficeAccountInfo) {

        msg.text = "有问题？联系客服： " + info.servicePhone
    }


    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
    }


    @SuppressLint("SetTextI18n")
    override fun initState() {
        super.initState()
        // A missing "msg" extra yields the text "null", because toString is called on the nullable
        // result.
        message = intentExtras?.getString("msg").toString()
        when (intentExtras?.getString("code")) {
            "0000" -> {
                setActionBarTitle("换绑成功")
                mIV.setBackgroundResource(R.drawable.payment_icon_finish)
                mTradeResult.text = "换绑成功"

            }
            else -> {
                showToast(message)
                // The response ends in showServiceInfo or showDefaultServiceInfo, and both rewrite
                // the contact line.
                presenter?.requestData(true)
                setActionBarTitle("换绑失败")
                mIV.setBackgroundResource(R.drawable.payment_icon_fail)
                mTradeResult.text = "换绑失败"
                msg.text = "有问题？联系客服： " + "4000000000"
            }

        }

    }

    //拦截返回键
    override fun onBackPressed() {
        finish()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mConfirm -> {
                onBackPressed()
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_bind_result

}
