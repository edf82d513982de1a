/*
 * Defines both sides of the face-pay screen. The view shows results, errors, cards and channel
 * details and exposes the form state through getters. The presenter loads data, queries cards and
 * channels, and submits payment in two steps: submitPay, then payWithFace.
 */
package com.elrazo.partner.view.payment.activity.face

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.fast.OnlineFastPayResponse
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.card.QueryOnlineOfficeBankcardResponse

interface FacePayContract {

    interface View : MvpView {


        fun showMessage(msg: String?)

        /**
         * Receives the submit response; its faceAuthAble value decides between the web flow and
         * face verification.
         */
        fun handleFaceAuthState(payInfo: OnlineFastPayResponse.OnlinePayInfo)

        fun onPaySuccess(payInfo: OnlineFastPayResponse.OnlinePayInfo)
        fun showChannelExplain(channelInfo: ChannelExplainResponse.ChannelExplainResponseInfo)
        /**
         * The activity returns FACE_PAY_ORDER or FACE_PAY_CONFIRM, depending on which step of the
         * payment it is in.
         */
        fun getOrderType(): String?
        fun showPayError(msg: String?)
        fun showQueryError(msg: String?)
        fun showBankCards(bankcardInfo: QueryOnlineOfficeBankcardResponse.QueryOnlineOfficeBankcardInfo)
        fun getBusCode(): String?

        fun showFailure(msg: String)
        fun getAccountNumber(): String?
        fun getAmount(): String?
        fun getCardId(): String?

        fun showMerchantChannels(channelListInfo: MerchantChannelListResponse.MerchantChannelListInfo)
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * The activity passes the response's tradeNum as orderCode and the token from the face
         * SDK's success callback.
         */
        fun payWithFace(orderCode: String?, faceToken: String?)
        fun loadData()
        fun queryBankCards(fee: Boolean)
        fun queryPayChannel(merchantId: Boolean)
        fun submitPay()
    }
}
