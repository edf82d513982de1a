/*
 * Defines how the brand choice screen and its presenter talk. The presenter fetches pages, and the
 * view shows a page, the empty state or a message and reports its mode.
 */
package com.elrazo.partner.view.business.activity.choiceBrand

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.BrandInfoResponse

interface ChoiceBrandContract {
    interface Presenter : MvpPresenter<View> {
        /**
         * 可选择的品牌列表查询
         */
        fun requestBrandList(showLoading:Boolean)
    }
    interface View : MvpView {
        /**
         *  可选择的品牌列表查询
         */
        fun showBrandInfo(info: BrandInfoResponse.BrandInfo,isLastPage: Boolean)
        /**
         * Called when the reply has no page for the current pageIndex.
         */
        fun showEmpty()

        /**
         * 获取当前状态
         */
        fun getRequestMode():Int
        fun showToast3(msg: String?)
    }
}
