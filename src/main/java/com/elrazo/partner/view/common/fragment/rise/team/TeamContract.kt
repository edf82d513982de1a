package com.elrazo.partner.view.common.fragment.rise.team

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.common.PageBusOrderListResponse

interface TeamContract {
    /**
     * getLoadState is expected to return 1, 2 or 3, and the presenter restarts from page 1 unless
     * it is 3. renderList gets isLastPage true when the last page arrives.
     */
    interface View : MvpView {
        /** 获取查询类型 queryType */
        fun getQueryType(): String?
        /** 获取时间类型 timeType */
        fun getTimeType(): String?
        /** 获取业务代码 busCode */
        fun getBusCode(): String?
        /** 获取加载状态 */
        fun getLoadState(): Int
        /** 显示空页面 */
        fun showEmpty()
        /** 显示错误信息 */
        fun showError(msg: String?)
        /** 渲染列表 */
        fun renderList(info: PageBusOrderListResponse.PageBusOrderListInfo, isLastPage: Boolean)
    }
    interface Presenter : MvpPresenter<View> {
        /** 加载数据 */
        fun loadData(isNeed: Boolean)
    }
}
