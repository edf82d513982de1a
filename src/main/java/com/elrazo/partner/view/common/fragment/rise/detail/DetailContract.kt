/*
 * Pairs the detail list screen with its presenter. The view supplies the request filters and load
 * type, and after requestData the presenter answers with showList, showEmpty or showError.
 */
package com.elrazo.partner.view.common.fragment.rise.detail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.common.PageBusOrderListResponse

/**
 * Description:列表契约类
 */
interface DetailContract {
    interface View : MvpView {

        fun showError(msg: String?)

        fun getTimeType(): String?

        fun getLoadType(): Int

        fun getBusCode(): String?

        fun getQueryType(): String?

        fun showEmpty()

        /**
         * end is true when no further page is available to load.
         */
        fun showList(info: PageBusOrderListResponse.PageBusOrderListInfo, end: Boolean)

    }

    interface Presenter : MvpPresenter<View> {
        fun requestData(showLoading: Boolean)
    }

}
