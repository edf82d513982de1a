package com.elrazo.partner.view.report.activity.area

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.ReportAreaResponse

interface ReportAreaContract {

    interface Presenter : MvpPresenter<View> {
        fun loadData(append: Boolean)
    }

    interface View : MvpView {

        /**
         * show result callback
         *
         * @param append true when there is no more data to load
         */
        fun showResult(result: ReportAreaResponse.ReportAreaInfo, append: Boolean)

        /**
         * show empty indicator view
         */
        fun showEmptyState()

        /**
         * This lets the presenter tell apart the initial load (1), refresh (2) and load-more (3).
         */
        fun getLoadType(): Int

        fun getParentCode():String?
        fun getOfficeCode5():String?
        fun getToken4():String?
        fun getComeFrom():String?

        fun showMessage(msg:String?)
    }

}
