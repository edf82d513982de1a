/*
 * Defines how the notice page and its presenter talk. The presenter pulls the page mode from the
 * view and pushes back a page, an empty state or an error.
 */
package com.elrazo.partner.view.home.fragment.notice

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.PageCltOfficeMsgListResponse

/**
 * 通知列表（机构消息）
 */
interface NoticeContract {
    interface View : MvpView {
        /**
         * isEnd true when this page is the last one.
         */
        fun showMessages(info: PageCltOfficeMsgListResponse.PageCltOfficeMsgListInfo, isEnd: Boolean)

        fun showEmpty()

        fun showError(msg: String?)

        /**
         * 加载模式（1=默认加载， 2=下拉刷新， 3=上拉加载更多）
         */
        fun getPageMode(): Int
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * showLoading is passed on to the request. The notice fragment always passes true and
         * picks the indicator from the page mode.
         */
        fun loadData(showLoading: Boolean)
    }
}
