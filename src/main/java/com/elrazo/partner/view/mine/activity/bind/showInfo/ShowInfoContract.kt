/*
 * Links the card detail screen to its presenter: queryInfo starts the fetch, and the view then
 * gets either showInfo or showError, both carrying the same detail payload.
 */
package com.elrazo.partner.view.mine.activity.bind.showInfo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardDetailResponse

interface ShowInfoContract {

    interface View : MvpView {
        fun showInfo(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)

        fun showError(info: OfficeSprataBindCardDetailResponse.OfficeSprataBindCardDetailInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun queryInfo()
    }
}
