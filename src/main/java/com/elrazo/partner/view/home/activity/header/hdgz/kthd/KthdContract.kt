/*
 * Pairs the activity screen with its presenter. loadData reads the code from the view, and the
 * result comes back through showDetail on success or through showError with the server message.
 */
package com.elrazo.partner.view.home.activity.header.hdgz.kthd

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hdcx.ActiveDetailResponse

interface KthdContract {


    interface View : MvpView{
        /**
         * 获取活动代码
         */
        fun getActiveCode():String?
        /**
         * 显示错误
         * @param msg String
         */
        fun showError(msg: String)
        /**
         * 释放对象
         */
        fun onRelease()
        /**
         * 展示数据
         * @param info ActivateDetailInfo
         */
        fun showDetail(info: ActiveDetailResponse.ActivateDetailInfo)
    }

    interface Presenter : MvpPresenter<View>{
        /**
         * 拉取数据
         * @param isRefresh Boolean
         */
        fun loadData(isRefresh: Boolean)
    }

}
