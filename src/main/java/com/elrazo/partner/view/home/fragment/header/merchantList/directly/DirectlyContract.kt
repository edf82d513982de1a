/*
 * Sets the contract for a paged merchant list: the view supplies the load state and filter values
 * the presenter reads on every request, and takes back a page of merchants, an error message or
 * the empty state.
 */
package com.elrazo.partner.view.home.fragment.header.merchantList.directly

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.MerchantResponse

interface DirectlyContract {

    interface View : MvpView {
        /**
         * noMore is true once the presenter has reached the last page.
         */
        fun showMerchants(info: MerchantResponse.MerchantInfo, noMore: Boolean)

        fun showError(msg: String?)

        fun getLoadState(): Int // 刷新状态

        fun getDevelopType(): String? // developType

        fun getMerchantName(): String? // 商户名称
        fun getPhone(): String? // 手机号
        fun getProductSn(): String? //终端号
        fun getStartTime(): String? //创建开始时间
        fun getEndTime(): String? // 创建结束时间

        fun showEmpty()
    }

    interface Presenter : MvpPresenter<View> {
        fun loadData(isLoading: Boolean)
    }
}
