/*
 * Defines the exchange between the card-binding screen and its presenter: the view supplies the
 * current card, phone and code text and displays send-code and bind outcomes, while the presenter
 * exposes the two user actions.
 */
package com.elrazo.partner.view.quick.activity.card.bind

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.quick.OnlineBindCardResponse

interface QuickBindCardContract {
    interface View : MvpView {
        fun getCardNumber(): String?
        fun showBindCardFailed(info: OnlineBindCardResponse.OnlineBindCardInfo)
        fun showSendCodeFailed(info: VerifyCodeInfo)
        fun showBindCardSuccess(info: OnlineBindCardResponse.OnlineBindCardInfo)
        fun getPhone(): String?
        fun getVerifyCode(): String?
        fun showSendCodeSuccess(info: VerifyCodeInfo)
    }
    interface Presenter : MvpPresenter<View> {
        fun sendCode()
        fun bindCard()
    }
}
