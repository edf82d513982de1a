/*
 * Merchant device activation screen. It hands the SN, name and phone fields to ShjhPresenter and
 * calls submit when the confirm button is clicked. The presenter answers through
 * showMerRegisterSuccess or showError. On success, a dialog appears whose confirm closes this
 * activity through AppManager. On failure, the message is shown as a toast.
 */
package com.elrazo.partner.view.home.activity.header.shjh

import android.view.View

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.MerRegisterResponse
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.widgets.CommonDialogFragment
import kotlinx.android.synthetic.main.home_activity_shjh.*

/**
 *  商户激活
 */
class ShjhActivity : BackBaseActivity<ShjhContract.View, ShjhPresenter>(), ShjhContract.View {

    override fun onMultiClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> presenter?.submit()
        }
    }


    override fun showMerRegisterSuccess(info: MerRegisterResponse.MerRegisterInfo) {
        //弹框
        val builder = CommonDialogFragment.CommonDialogBuilder()
        builder.apply {
            withMessage("机具激活成功")
            withTitle("温馨提示")
            setConfirmBtn {
                AppManager.finishActivity(ShjhActivity::class.java)
            }
            withAutoDismiss(true)
        }
        var dialog = builder.build()
        dialog.show(supportFragmentManager, "test")

    }


    override fun initState() {
        super.initState()
        setActionBarTitle("商户激活")
    }


    override fun initData() {
        super.initData()
        // Hooks the confirm button to this activity's click handling, which is the only shown
        // route to submit.
        mConfirm.setOnClickListener(this)

    }

    override fun createPresenter(): ShjhPresenter? {
        return ShjhPresenter()
    }

    override fun getSn(): String? {
        // Each getter returns the field's raw text, so blank checks are left to the presenter's
        // validateInput.
        return mSN.text.toString()
    }

    override fun getName(): String? {
        return mName.text.toString()
    }

    override fun getPhone(): String? {
        return mPhone.text.toString()
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override val layoutId: Int
        get() = R.layout.home_activity_shjh
}
