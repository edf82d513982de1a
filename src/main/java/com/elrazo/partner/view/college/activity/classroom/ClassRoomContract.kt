/*
 * Defines how the classroom list screen and its presenter talk to each other. The presenter asks
 * the view for its load type, then answers with a page of data and a last-page flag, with the
 * empty state, or with an error message.
 */
package com.elrazo.partner.view.college.activity.classroom

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.college.ClassRoomInfoResponse

interface ClassRoomContract {
    interface View : MvpView {
        /**
         * 显示数据
         */
        fun showData(info: ClassRoomInfoResponse.ClassRoomInfo, isLastPage: Boolean)
        /**
         * 显示空布局
         */
        fun showEmpty()

        /**
         * 显示错误信息
         */
        fun showError(msg: String?)

        /**
         * 加载类型
         */
        fun getLoadType(): Int
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * showLoading is passed to request unchanged.
         */
        fun loadData(showLoading: Boolean)
    }
}
