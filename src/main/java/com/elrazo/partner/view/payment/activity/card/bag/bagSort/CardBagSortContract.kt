/*
 * Declares both sides of the card-ordering screen. The presenter loads the cards and saves an
 * order, and the view shows the results and supplies the order string.
 */
package com.elrazo.partner.view.payment.activity.card.bag.bagSort

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.payment.card.AddOnlineOfficeBankcardResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse

interface CardBagSortContract {

    interface View : MvpView {

        fun showCardList(bankcardList : QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        fun showError(msg:String)

        /**
         * Returns the string the presenter sends as cardList, in the form id:position, separated
         * by commas.
         */
        fun getCardList():String

        /**
         * The save result arrives as an add-card response type.
         */
        fun showAddSuccess(result: AddOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        fun showAddError(msg:String)

    }

    interface Presenter : MvpPresenter<View> {

        fun saveCardSort()

        fun queryCardList()

    }
}
