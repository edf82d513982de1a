/*
 * Declares the calls between the subordinate-office screen and its presenter: the presenter reads
 * getPageMode before each request and answers through showDetailInfo, showEmpty or showError.
 */
package com.elrazo.partner.view.business.activity.target

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse

interface TargetContract {

    /**
     * getPageMode gives 1, 2 or 3, and only 3 keeps the presenter's page index.
     */
    interface View : MvpView {

        /**
         * 请求错误
         */
        fun showError(msg: String?)


        /**
         * 显示无数据
         */
        fun showEmpty()



        /**
         * 获取当前页面模式
         */
        fun getPageMode(): Int
        /**
         * 显示下级机构数据
         */
        fun showDetailInfo(orderDetailInfo: DevelopOfficeDetailResponse.DevelopOfficeDetailInfo, isEnd: Boolean)



    }

    interface Presenter : MvpPresenter<View> {
        /**
         * 加载下级机构列表
         */
        fun loadData(isFirst: Boolean)
    }
}
