/*
 * Shows the image whose URL comes in the "BANK_IMG_URL" extra, loaded through GlideUtils, under a
 * fixed title. It has no presenter and makes no request.
 */
package com.elrazo.partner.view.common.activity.payExplanation

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.utils.GlideUtils
import kotlinx.android.synthetic.main.common_activity_pay_explanation.*

/**
 * 银行限额说明图（"BANK_IMG_URL"）
 */
class PayExplanationImageActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int
        get() = R.layout.common_activity_pay_explanation

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        setActionBarTitle("银行限额")
        // A missing extra is passed on as an empty string.
        GlideUtils.loadScaleImage(this, intentExtras?.getString("BANK_IMG_URL") ?: "", mIV)
    }
}
