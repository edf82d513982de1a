/*
 * Shows a fixed result page after a bind or photo step: the BIND_CHARD_RESULT_TYPE extra picks the
 * title and message, and only the confirm button closes the page.
 */
package com.elrazo.partner.view.mine.activity.bind.result

import android.view.View

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView

import kotlinx.android.synthetic.main.mine_activity_bind_result.*

class BindYhcResultActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int get() = R.layout.mine_activity_bind_result

    // No presenter is created, because the page only reads its intent and handles one click.
    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        val type = intentExtras?.getString("BIND_CHARD_RESULT_TYPE")
        // "0", "1" and "2" each set their own title and message; a missing extra or any other
        // value falls to the else branch.
        when (type) {
            "0" -> {
                setActionBarTitle("变更结算卡")
                mShowToast.text = "变更结算卡成功！"
            }
            "1" -> {
                setActionBarTitle("上传资质照片")
                mShowToast.text = "上传资质照片成功！"
            }
            "2" -> {
                setActionBarTitle("变更资质照片")
                mShowToast.text = "变更资质照片成功！"
            }
            else -> {
                setActionBarTitle("实名绑卡")
                mShowToast.text = "完成！"
            }
        }
    }

    override fun initData() {
        super.initData()
        mConfirm.setOnClickListener(this)
    }

    private fun exitWithResult() {
        // This is the only way off the page, because onBackPressed below does nothing.
        finish()
    }

    // The result page cannot be left with the back key
    override fun onBackPressed() {
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            com.pos.fuyu.R.id.mConfirm -> exitWithResult()
        }
    }
}
