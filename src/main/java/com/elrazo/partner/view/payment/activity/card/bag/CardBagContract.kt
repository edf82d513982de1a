/*
 * Declares the card bag MVP contract: the presenter issues three requests, and the view has one
 * success callback and one failure callback for each. queryCardList answers through
 * onCardListLoaded or onCardListError, deleteCard through onCardDeleted or showMessage, and
 * queryBindCardStatus through onBindCardQueried or onBindCardFailed.
 */
package com.elrazo.partner.view.payment.activity.card.bag

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.data.payment.card.DelOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse

interface CardBagContract{
    interface View : MvpView {
        fun onBindCardQueried(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo)
        fun showMessage(msg:String)
        fun onCardListLoaded(info: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun onCardListError(msg: String)
        fun onCardDeleted(info: DelOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun onBindCardFailed(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo)

    }

    interface Presenter : MvpPresenter<View> {
        fun queryCardList()
        fun deleteCard(cardNumber: String?)
        fun queryBindCardStatus()
    }


}
