/*
 * Shows the detail of one online trade. initViews reads the trade passed in the intent and asks
 * the presenter to load it by id. The presenter later calls showDetail or showError with the
 * reply. showDetail fills in the amounts, fee, settled sum, status, time, order code and masked
 * card numbers.
 */
package com.elrazo.partner.view.quick.activity.detail

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse
import com.elrazo.partner.utils.StringUtils
import kotlinx.android.synthetic.main.quick_activity_detail.*

class QuickDetailActivity : BackBaseActivity<QuickDetailContract.View, QuickDetailPresenter>(), QuickDetailContract.View {

    override val layoutId: Int
        get() = R.layout.quick_activity_detail

    override fun createPresenter(): QuickDetailPresenter? {
        return QuickDetailPresenter()
    }

    override fun initViews() {
        super.initViews()
        setActionBarTitle("明细")
        // The extra must be present and must be an OnlineTradeInfo, because the non-null cast
        // throws otherwise; only its id is used.
        val mOnlineTradeInfo = intentExtras?.getSerializable("TRADE_RECORDS_ON_LINE_TRADE_INFO") as OnlineTradeListResponse.OnlineTradeInfo
        presenter?.loadDetail(mOnlineTradeInfo.id)
    }

    override fun showDetail(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        mAmount.text = "¥${info.amount} 元"
        mFee.text = "¥${info.tradeFee} 元"
        mSjdz.text = "¥${info.settleAmount} 元"
        // Status "0" and "1" each get their own label and colour; any other value, null included,
        // falls to the failure label and colour.
        when (info.status) {
            "0" -> showStatus("成功", R.color.cash_tv_color_through)
            "1" -> showStatus("处理中", R.color.cash_tv_color_hand)
            else -> showStatus("失败", R.color.cash_tv_color_fail)
        }
        mTime.text = info.payTime
        mOrderCode.text = info.orderCode
        mSkzh.text = StringUtils.maskCardNumber(info.payCardNo)
        mFkzh.text = StringUtils.maskCardNumber(info.payBankCode)
    }

    private  fun showStatus(drawStatus : String,cashTvColorShRefuse:Int){

        mStatus.text = "$drawStatus"
        mStatus.setTextColor(resources.getColor(cashTvColorShRefuse))
    }

    override fun showError(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo) {
        showToast(info.msg)
    }
}
