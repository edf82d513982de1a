/*
 * Defines the MVP contract for a cashier-desk screen. The View supplies order, payment and
 * bank-transfer input through getters, and receives results through paired success and error
 * callbacks. The Presenter exposes the loaders and submit actions that read those getters and
 * report back. The View also extends TakePhoto's result and permission listeners, so the screen
 * that picks the transfer screenshot is the one that later hands its path and URL to the
 * presenter.
 */
package com.elrazo.partner.view.score.activity.cashier

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.OemBankResponse
import com.elrazo.partner.model.data.home.hysj.MemOrderPayResponse
import com.elrazo.partner.model.data.mine.UploadPicResponse
import com.elrazo.partner.model.data.order.AliPayResponse
import com.elrazo.partner.model.data.order.PayTypeResponse
import com.elrazo.partner.model.data.order.QueryPayOrderResponse
import com.elrazo.partner.model.data.score.ScorePayCashierDeskResponse
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.permission.InvokeListener

interface CashierDeskContract {

    interface View : MvpView, TakePhoto.TakeResultListener, InvokeListener {

        /**
         * The presenter calls these getters while it builds each request, so they must return the
         * screen's current input at that moment.
         */
        fun getOrderCode(): String?

        fun getOrderType(): String?

        fun getPayType(): String?

        fun getMemberCode(): String?

        fun getOrderAmount(): String?

        fun getImagePath():String?

        fun getAccountName(): String?

        fun getAccountNo(): String?

        fun getBankName(): String?

        fun getOpenBankName(): String?

        fun showSelectedPayHint()

        fun showPayConfirm()

        /**
         * 打款截图
         */
        fun getPayImgUrl(): String?

        fun showOemBankInfo(info: OemBankResponse.OemBankInfo)

        fun showOemBankError(msg: String?)

        fun showPayTypeList(info: PayTypeResponse.PayTypeInfo)

        fun showPayTypeError(msg: String?)

        /**
         * The presenter calls this only when both the response code and payResult are "0000"; a
         * mismatch in either goes to showQueryPayError.
         */
        fun showQueryPaySuccess(info: QueryPayOrderResponse.QueryPayOrderInfo)

        fun showQueryPayError(msg: String?)

        fun showMemOrderPaySuccess(info: MemOrderPayResponse.MemOrderPayInfo)

        fun showMemOrderError(msg: String?)

        fun showAliPayInfo(info: AliPayResponse.AliPayInfo)

        fun showAliPayError(msg: String?)

        /**
         * Used for a successful pay-type reply when the presenter's mode is not "1"; with mode "1"
         * the same data goes to showPayTypeList instead.
         */
        fun showPayTypeInfo(info: PayTypeResponse.PayTypeInfo)

        fun showScorePaySuccess(info: ScorePayCashierDeskResponse.ScorePayCashierDeskInfo)

        fun showScorePayError(msg:String?)

        /**
         * The presenter applies !! to this result, so returning null throws when the pay type is
         * "1" or "5" rather than skipping payment.
         */
        fun isAliPayAllowed(): Boolean?

        fun isScorePayAllowed():Boolean?

        fun onUploadPicSuccess(uploadPic: UploadPicResponse.UploadPicInfo)

        /**
         * Receives the whole info object, not just a message, whenever the upload's code is not
         * "0000".
         */
        fun onUploadPicFailure(uploadPic: UploadPicResponse.UploadPicInfo)
    }

    interface Presenter : MvpPresenter<View> {

        fun loadPayTypeList()

        /**
         * Takes the member code as an argument, while the other actions read all of their input
         * from the View.
         */
        fun checkPayTypeAndSubmit(mbrCode: String?)

        fun submitPayOrder()

        fun loadQueryPayOrder()

        fun loadOemBankList()

        fun loadMemOrderPayInfo()

        /**
         * The flag is passed straight through to request together with the order query.
         */
        fun loadScorePayOrders(isFirstLoading: Boolean)

        fun uploadPayImage()

        fun submitByPayType()

    }
}
