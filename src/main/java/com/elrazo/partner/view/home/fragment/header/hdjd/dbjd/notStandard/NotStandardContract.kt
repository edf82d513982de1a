/*
 * Declares the contract for a paged device list screen: the view renders pages, an empty state or
 * a message, and supplies its load type and filter values, which the presenter's loadData reads
 * back to build each request.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.dbjd.notStandard

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse

interface NotStandardContract {
    interface View : MvpView {

        /**
         * 渲染设备信息
         */
        fun renderDeviceList(info: ActiveDevicelResponse.ActivateDeviceInfo, isLastPage: Boolean)

        /**
         * 设置无记录布局显示
         */
        fun showEmpty()

        /**
         * 获取加载类型
         */
        fun getLoadType(): Int

        /**
         * The presenter joins the start and end dates with a hyphen into one range parameter and
         * parses each as an integer, so they are expected as digit-only strings.
         */
        fun getActiveCode(): String?
        fun getStartDate(): String?
        fun getEndDate(): String?
        fun showMessage(msg : String)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadData(showLoading : Boolean)
    }
}
