/*
 * Pairs the fast-payment presenter with its view. The presenter side lists the queries and the
 * payment submit a screen can trigger. The view side exposes the current business code, amount,
 * card id and card number, plus callbacks for each kind of reply and error.
 */
package com.elrazo.partner.view.payment.activity.fast

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.fast.OnlineFastPayResponse
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse

interface FastPayContract {
    interface Presenter : MvpPresenter<View> {
        fun queryChannelInfo()

        fun queryChannelDetail(isShowDialog: Boolean)

        fun queryMerchantChannels(isShow: Boolean)

        fun submitFastPay()
    }

    interface View : MvpView {

        fun getBusCode(): String?

        fun getAmount(): String?

        fun getCardId(): String?

        fun getCardNumber2(): String?

        fun showCardError(msg: String)

        /**
         * showPayError and the error callbacks below accept a null message, unlike showCardError
         * above.
         */
        fun showPayError(msg: String?)

        fun showChannelError(msg: String?)

        fun showBankCards(info: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)

        fun openPayWebPage(info: OnlineFastPayResponse.OnlinePayInfo)

        fun showMerchantError(msg: String?)

        fun showChannelExplain(info: ChannelExplainResponse.ChannelExplainResponseInfo)

        fun showMerchantChannels(info: MerchantChannelListResponse.MerchantChannelListInfo)
    }
}
