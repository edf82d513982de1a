/*
 * Declares the cash-records screen's pairing between a presenter and a view. The presenter loads
 * withdrawal or expenditure records, re-issues or checks a withdrawal by order code. The view
 * renders record pages, messages and empty states, and reports its load mode. onReDrawSuccess and
 * showExpenditureRecords have empty default bodies. Every other view method must be implemented.
 */
package com.elrazo.partner.view.mine.activity.cashRecords

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.ExpenditureRecordResponse
import com.elrazo.partner.model.data.mine.OfficeAccountInfoResponse
import com.elrazo.partner.model.data.mine.OfficeDrawDetailResponse
import com.elrazo.partner.model.data.mine.ReOfficeDrawResponse

interface CashRecordsContract {
    interface Presenter : MvpPresenter<View> {
        /**
         * 查询提现记录
         */
        fun loadRecords(flag: Boolean)

        /**
         * 查询支出记录
         */
        fun loadExpenditure(flag: Boolean)

        fun reCashOrder(orderCode: String?)

        /**
         *查询提现状态
         */
        fun queryOrderStatus(orderCode: String?)
    }

    interface View : MvpView {

        /**
         * 重新发起提现
         */
        fun onReDrawSuccess(info: ReOfficeDrawResponse.ReOfficeDrawInfo) {

        }

        fun showMessage(msg: String?)
        /**
         * 提示服务器报错
         */
        fun showAccountInfoMessage(info: OfficeAccountInfoResponse.OfficeAccountInfo)

        /**
         * 其余错误代码提示
         */
        fun showErrorMessage5(msg: String)

        /**
         * The implementation returns its current load mode. In CashRecordsActivity, 1 is the first
         * load, 2 is refresh and 3 is load-more.
         */
        fun getLoadState(): Int
        /**
         * 查询账户信息成功
         */
        fun onAccountInfoSuccess(info: OfficeAccountInfoResponse.OfficeAccountInfo)

        /**
         * 显示提现详情列表
         */
        fun showDrawDetail(officeDrawDetailInfo: OfficeDrawDetailResponse.OfficeDrawDetailInfo, isLastPage: Boolean)

        /**
         * When isLastPage is true, the view is expected to stop offering further load-more.
         */
        fun showExpenditureRecords(expenditureRecordInfo: ExpenditureRecordResponse.ExpenditureRecordInfo, isLastPage: Boolean) {

        }

        fun showRefreshError(msg: String?)

        fun showEmpty()
    }
}
