package com.elrazo.partner.view.mine.activity.pay.order

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.quick.OnlineTradeListResponse

/**
 *
 * 支付订单列表
 */
interface PayOrderContract {

    /**
     * The presenter reads the request type and tab back when building a request.
     */
    interface View : MvpView {
        /**
         * 显示快捷交易列表
         */
        fun showTradeList(info: OnlineTradeListResponse.OnlineTradeListInfo, isLastPage: Boolean)

        /**
         * 显示快捷交易列表失败
         */
        fun showErrorMessage(info: OnlineTradeListResponse.OnlineTradeListInfo)

        /**
         * 显示空状态界面
         */
        fun showEmpty()

        /**
         * 获取当前请求类型
         */
        fun getRequestType(): Int

        /**
         * 获取 Tab 选中的类型
         */
        fun getStatus(): String?
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * showLoading goes to subscribe unchanged; the page restarts at 1 unless the request type is 3.
         */
        fun requestData(showLoading: Boolean)

        fun resetPageIndex()
    }

}
