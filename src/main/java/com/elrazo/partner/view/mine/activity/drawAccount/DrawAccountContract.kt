/*
 * Defines the view and presenter sides of the bound-account screen. The presenter loads or queries
 * bound cards and refreshes. The view gets either a bound-card result, an auth status, a
 * phone-change page, or one of three error callbacks carrying the same response types.
 */
package com.elrazo.partner.view.mine.activity.drawAccount

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.model.data.mine.OfficeSprataBindCardResponse
import com.elrazo.partner.model.data.mine.UpdateSprataPhoneResponse

interface DrawAccountContract {
    interface View : MvpView {
        fun showBindCards(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo)
        fun showAccountError(info: OfficeAccountResponse.OfficeAccountInfo)
        fun showAuthStatus(info: OfficeAccountResponse.OfficeAccountInfo)
        fun showChangePhonePage(info: UpdateSprataPhoneResponse.UpdateSprataPhoneInfo)
        fun showChangePhoneError(info: UpdateSprataPhoneResponse.UpdateSprataPhoneInfo)
        fun showBindCardError(info: OfficeSprataBindCardResponse.OfficeSprataBindCardInfo)
    }
    interface Presenter : MvpPresenter<View> {
        /**
         * DrawAccountActivity calls this only with false, from showBindCards when its mode is "2".
         */
        fun queryBindCards(isRefresh: Boolean)
        fun loadData()
        fun refresh()
    }
}
