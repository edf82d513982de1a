/*
 * Pairs the add-card screen with its presenter. The view supplies the card number, phone and code
 * and receives the send-code and bind-card results, while the presenter exposes the two user
 * actions.
 */
package com.elrazo.partner.view.quick.activity.card.add

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.base.VerifyCodeInfo
import com.elrazo.partner.model.data.quick.OnlineBindCardResponse

interface QuickAddCardContract {

    interface View : MvpView {
        fun onSendCodeFailed(info: VerifyCodeInfo)

        fun onBindCardSucceeded(info: OnlineBindCardResponse.OnlineBindCardInfo)

        /**
         * Getters are nullable in the contract; the shown presenter treats null and blank alike.
         */
        fun getCardNumber(): String?

        fun getPhone(): String?

        fun getVerifyCode(): String?

        fun onSendCodeSucceeded(info: VerifyCodeInfo)

        fun onBindCardFailed(info: OnlineBindCardResponse.OnlineBindCardInfo)
    }

    interface Presenter : MvpPresenter<View> {

        fun sendCode()

        fun bindCard()

    }


}
