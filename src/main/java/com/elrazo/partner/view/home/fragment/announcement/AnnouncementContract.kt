/*
 * Pairs a notice-list view with its presenter: loadData starts a page request, and the result
 * comes back as showNotices with an isEnd flag, or as showEmpty or showError. The presenter reads
 * getPageMode to decide whether paging restarts.
 */
package com.elrazo.partner.view.home.fragment.announcement

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse

interface AnnouncementContract {
    interface View : MvpView {
        /**
         * 显示出公告列表
         *
         */
        fun showNotices(info: QueryCltNoticeMagListResponse.QueryCltNoticeMagListInfo, isEnd: Boolean)

        /**
         * 显示出空视图
         *
         */
        fun showEmpty()

        /**
         * 显示出错视图
         *
         */
        fun showError(msg: String?)

        /**
         * 加载模式（1=默认加载， 2=下拉刷新， 3=上拉加载更多）
         */
        fun getPageMode(): Int
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * 加载数据
         */
        fun loadData(showLoading: Boolean)
    }
}
