package com.elrazo.partner.view.home.activity.header.syxq

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hdcx.ActiveAllOfficeResponse

/**
 * 活动收益详情（开通 / 达标）：按活动编码分页查询机具收益
 */
interface SyxqContract {
    interface View : MvpView {
        fun getActiveCode(): String?

        /** "start-end" from the progress screen's search, or null before any search */
        fun getActiveTime(): String?

        /** 1 first load, 2 pull to refresh, 3 load more */
        fun getLoadType(): Int

        fun showDetail(info: ActiveAllOfficeResponse.ActiveAllOfficeInfo, isLast: Boolean)

        fun showEmpty()

        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadDetail(showLoading: Boolean)
    }
}
