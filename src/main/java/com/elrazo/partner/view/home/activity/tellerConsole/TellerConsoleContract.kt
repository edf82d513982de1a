/*
 * Defines the contract between a teller-console presenter and its view. The presenter loads paged
 * lists, queries orders, uploads a payment image and submits payments, and it reads every form
 * value it needs through the view's getters at the moment it builds a request. The view receives
 * each response through a paired success or error callback. It also acts as a TakePhoto result and
 * permission listener, so photo capture reports back to it.
 */
package com.elrazo.partner.view.home.activity.tellerConsole

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.OemBankResponse
import com.elrazo.partner.model.data.home.hysj.MemOrderPayResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.PayTypeResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface TellerConsoleContract {
    interface Presenter : MvpPresenter<View> {
        fun loadPageList()
        fun loadHistory()
        fun queryOrderList()
        fun uploadPayImage()
        fun submitPay()
        fun loadOrderList(showLoading: Boolean)
        /**
         * The mbrCode is passed straight into the request parameters for pay types "1" and "5".
         */
        fun submitByPayType(mbrCode: String?)
    }

    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {
        fun showPayTypeList(info: PayTypeResponse.PayTypeInfo)
        fun showPayTypeError(msg: String?)
        fun showPayTypeDetail(info: PayTypeResponse.PayTypeInfo)
        fun showAliPayError(msg:String?)
        fun showAliPayResult(info: AliPayResponse.AliPayInfo)
        fun showOemBank(info: OemBankResponse.OemBankInfo)
        fun showOemBankError(msg: String?)
        fun showMemOrderResult(info: MemOrderPayResponse.MemOrderPayInfo)
        fun showMemOrderError(msg:String?)
        fun showUploadSuccess(info: UploadPicResponse.UploadPicInfo)
        /**
         * Unlike the other error callbacks, this one receives the whole upload info rather than
         * just a message.
         */
        fun showUploadError(info: UploadPicResponse.UploadPicInfo)
        fun showPayResult(info: QueryPayOrderResponse.QueryPayOrderInfo)
        fun showQueryOrderError(msg:String?)
        /**
         * For pay type "2" the presenter calls these hooks instead of sending a request itself.
         */
        fun onPayType2Selected()
        fun onPayType2Confirmed()

        fun getOrderCode(): String?

        fun getPayImageUrl(): String?

        fun getImagePath(): String?

        fun getOrderType(): String?

        fun getOpenBankName():String?

        fun getBankName(): String?

        fun getAccountNo(): String?

        fun getAccountName(): String?

        fun getPayType(): String?

        fun getCardPayAllowed(): Boolean?

        fun getTransferAllowed(): Boolean?

        fun getExtraText(): String?

        fun getExtraValue(): String?
    }
}
