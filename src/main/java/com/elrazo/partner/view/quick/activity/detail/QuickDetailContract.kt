/*
 * Links the trade detail screen to its presenter: the presenter loads a detail by id and answers
 * through showDetail on success or showError otherwise, both taking the same detail object.
 */
package com.elrazo.partner.view.quick.activity.detail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.quick.OnlineTradeDetailResponse

interface QuickDetailContract {

    interface Presenter : MvpPresenter<View> {

        fun loadDetail(officeUid : Int)
    }

    interface View : MvpView {

        fun showDetail(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)

        fun showError(info: OnlineTradeDetailResponse.OnlineTradeDetailInfo)
    }
}
