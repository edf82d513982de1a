/*
 * Defines the entry-record contract: the view renders pages, messages and the empty layout and
 * reports its current load type, while the presenter fetches data.
 */
package com.elrazo.partner.view.business.activity.entryRecord

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.business.StockOrderResponse

/**
 * 入库记录 Contract
 * */
interface EntryRecordContract {
    interface View : MvpView {
        fun showMessage(msg: String?)//消息
        fun showEmptyState()//展示空布局
        fun getLoadType():Int//再次获取页面加载状态
        fun showOrderInfo(info: StockOrderResponse.StockOrderInfo, isNone: Boolean)
    }

    interface Presenter : MvpPresenter<View> {
        fun  loadData(isRefresh: Boolean)
    }
}
