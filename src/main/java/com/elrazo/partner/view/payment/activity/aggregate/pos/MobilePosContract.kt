/*
 * Declares both sides of the phone-POS screen. The presenter exposes three requests: create an
 * order, load merchant channels, and load the channel explanation. The view receives each outcome
 * as either a loaded callback or an error callback.
 */
package com.elrazo.partner.view.payment.activity.aggregate.pos

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.ChannelExplainResponse
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse
import com.elrazo.partner.model.data.payment.aggregate.OnLinePosResponse

/**
 * 手机支付POS
 */
interface MobilePosContract{
    interface View :MvpView{
        /**
         * 金额
         */
        fun getAmount():String
        /**
         * 错误提示
         */
        fun showPayError(msg: String)
        /**
         * 手机POS下单成功
         */
        fun onOnLinePosLoaded(info: OnLinePosResponse.OnLinePosInfo)

        /**
         * Called only when the reply code is 0000; any other code goes to
         * showMerchantChannelError.
         */
        fun onMerchantChannelLoaded(bean: MerchantChannelListResponse.MerchantChannelListInfo)

        fun showMerchantChannelError(msg: String?)

        fun onChannelExplainLoaded(info: ChannelExplainResponse.ChannelExplainResponseInfo)

        fun showChannelExplainError(msg: String?)

    }

    interface Presenter : MvpPresenter<View>{
        /**
         * 手机POS
         */
        fun requestPayment()

        /**
         * needLoad is passed straight through to the base request call.
         */
        fun requestMerchantChannelList(needLoad: Boolean)

        fun requestChannelExplain(needLoad: Boolean)
    }
}
