/*
 * Sets out the view–presenter contract for a detail screen keyed by a uid and an optional search
 * keyword, with paged showDetail results, empty and error states, and a separate status display
 * with its own error call.
 */
package com.elrazo.partner.view.home.fragment.header.hbgl.direct

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse

interface DirectContract {
    interface View: MvpView {

        /**
         * 获取uid
         */
        fun getUid(): String?
        /**
         * 获取查询关键字
         */
        fun getKeyword():String?

        fun showError(msg: String?)

        fun showMessage(msg: String?)

        fun showEmpty()

        /**
         * Returns a mode code the presenter can read; its values are set by the implementing view.
         */
        fun getLoadMode(): Int

        fun showDetail(
            info: DevelopOfficeDetailResponse.DevelopOfficeDetailInfo,
            isLast: Boolean
        )

        fun setStatus(showStatus: String?)

        fun showStatusError(msg: String?)

    }
    interface Presenter : MvpPresenter<View>{
        /**
         * 请求总览
         */
        fun requestDetail(isRefresh: Boolean)

        fun loadDetail()

    }
}
