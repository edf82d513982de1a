/*
 * Shows one POS trade's details on a screen with a back action that needs no presenter. initViews
 * takes the MobilePosPayInfo from the launch intent and passes it to bindPayInfo, which fills the
 * amount, fee, settlement, status, time, order code and two masked card fields; status text and
 * colour go through setStatus together.
 */
package com.elrazo.partner.view.pos.activity.detail

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.pos.MobilePosPayListResponse
import com.elrazo.partner.utils.StringUtils
import kotlinx.android.synthetic.main.pos_activity_detail.*

/**
 * POS交易明细
 */
class PosDetailActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int = R.layout.pos_activity_detail

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        setActionBarTitle("明细")
        // The caller must put a MobilePosPayInfo under "POS_TRADE_DETAIL_ITEM", because the
        // non-null cast fails otherwise.
        val mobilePosPayInfo = intentExtras?.getSerializable("POS_TRADE_DETAIL_ITEM") as MobilePosPayListResponse.MobilePosPayInfo
        bindPayInfo(mobilePosPayInfo)
    }
    private fun bindPayInfo(payInfo: MobilePosPayListResponse.MobilePosPayInfo) {
        // Amounts are shown as given, wrapped in a currency sign and unit, so an amount of "12.50"
        // shows as "¥12.50 元".
        mAmount.text = "¥${payInfo.amount} 元"
        mFee.text = "¥${payInfo.tradeFee} 元"
        mSjdz.text = "¥${payInfo.settleAmount} 元"
        // 0成功 1处理中 其他失败
        when(payInfo.status){
            "1"-> setStatus("处理中",R.color.cash_tv_color_hand)
            "0"->setStatus("成功",R.color.cash_tv_color_through)
            else ->setStatus("失败",R.color.cash_tv_color_fail)
        }
        mTime.text = payInfo.updateDate
        mOrderCode.text = payInfo.orderCode
        mSkzh.text = StringUtils.maskCardNumber(payInfo.payCardNo)
        mFkzh.text = StringUtils.maskCardNumber(payInfo.payBankCode)
    }

    // Text and colour resource id are applied as a pair so each status keeps its own colour.
    private fun setStatus(drawStatus: String, cashTvColorShRefuse: Int) {
        mStatus.text = drawStatus
        mStatus.setTextColor(resources.getColor(cashTvColorShRefuse))
    }
}
