/*
 * Ties RateActivity to RatePresenter. The presenter asks for rates, and the view supplies the four
 * query filters. The view then shows either the returned list or a message.
 */
package com.elrazo.partner.view.report.activity.rate

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.MerFeeCfgListResponse

/**
 * description: 终端费率
 */
interface RateContract {
    interface Presenter : MvpPresenter<View> {
        fun loadRates()

    }

    /**
     * The getters are read only when loadRates builds its request.
     */
    interface View : MvpView {
        fun showMessage(msg: String?)

        fun getProductType(): String?

        fun showRateList(info: MerFeeCfgListResponse.MerFeeCfgListInfo)

        fun getProfitType(): String?

        fun getSettleMode(): String?

        fun getRateCode(): String?

    }
}
