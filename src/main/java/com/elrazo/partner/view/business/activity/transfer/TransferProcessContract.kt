/*
 * Defines what the transfer presenter reads from its screen and reports back to it: three submit
 * inputs in, a success or failure message out.
 */
package com.elrazo.partner.view.business.activity.transfer

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface TransferProcessContract {

    /**
     * The getters are read at submit time, so the screen must hold current values when
     * submitTransfer runs.
     */
    interface View : MvpView {
        fun getProductCode(): String?
        fun getToOfficeCode(): String?
        /**
         * 选中的机具 SN，以 "," 连接
         */
        fun getSnList(): String?
        fun onTransferSuccess(msg: String?)
        fun showMessage(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun submitTransfer()
    }
}
