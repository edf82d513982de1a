/*
 * Defines the bank list exchange: the presenter's loadBanks reads the city code and card type from
 * the View, and answers through showBankInfo or showLoadError.
 */
package com.elrazo.partner.view.mine.activity.bank

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.BankResponse

/**
 * 开户行（总行）列表：按城市查询，可按名称过滤，选中后回传给打开它的页面
 */
interface BankContract {

    interface Presenter : MvpPresenter<View> {

        fun loadBanks()
    }

    interface View : MvpView {

        /**
         * 打开时传入的城市编码（"code"），可能为空
         */
        fun getCityCode(): String?

        /**
         * 打开时传入的卡类型（"CARD_TYPE"，"1" 为银行卡）
         */
        fun getCardType(): String?

        fun showBankInfo(info: BankResponse.BankInfo)

        fun showLoadError(msg: String?)
    }
}
