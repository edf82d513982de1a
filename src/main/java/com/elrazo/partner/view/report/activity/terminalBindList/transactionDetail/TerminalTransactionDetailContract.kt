/*
 * Pairs a view that supplies the query inputs (dates, terminal serial, load type) and shows the
 * results with a presenter that sends the paged order request.
 */
package com.elrazo.partner.view.report.activity.terminalBindList.transactionDetail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.GZJHZMerchantOrderResponse

interface TerminalTransactionDetailContract {

    interface View :MvpView{
        fun getStartTime(): String

        fun getEndTime(): String

        fun getPosSn(): String

        fun getLoadType(): Int

        /**
         * isArrival is true once the last page has been delivered.
         */
        fun showOrders(orders: GZJHZMerchantOrderResponse.GZJHZMerchantOrderInfo, isArrival: Boolean)

        fun showEmpty()

        fun showMessage(msg: String?)

    }

    interface Presenter: MvpPresenter<View> {

        fun requestOrders(isShowLoading: Boolean)

    }

}
