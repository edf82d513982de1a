/*
 * Defines how the quick-collect screen and its presenter talk to each other. The presenter loads
 * bound cards, submits a payment and finishes a payment with a face token. The view shows each
 * result or error and supplies the entered amount and the card number.
 */
package com.elrazo.partner.view.quick.fragment.collect

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.quick.OnlinePayResponse
import com.elrazo.partner.model.data.quick.OnlinebindCardListResponse
import com.elrazo.partner.model.data.quick.ResultPayResponse

interface QuickCollectContract {

    interface Presenter : MvpPresenter<View> {
        fun loadBindCards()
        fun submitPay()
        /**
         * The fragment passes the order code from a successful online pay reply, together with the
         * token returned by face verification.
         */
        fun payWithFace(orderCode: String? , faceToken: String?)

    }

    interface View : MvpView {
       fun showBindCardList(info: OnlinebindCardListResponse.OnlinebindCardListInfo)

        fun showBindCardListError(info: OnlinebindCardListResponse.OnlinebindCardListInfo)

        //region : on line pay

        fun onOnlinePaySuccess(info: OnlinePayResponse.OnlinePayInfo)

        fun showOnlinePayError(info: OnlinePayResponse.OnlinePayInfo)

        //endregion

        fun showResultPayPage(info: ResultPayResponse.ResultPayInfo)
        fun showResultPayError(info: ResultPayResponse.ResultPayInfo)

        // region : data request

        fun getAmountInput(): String?

        fun getCardNo():String?

        // endregion
    }
}
