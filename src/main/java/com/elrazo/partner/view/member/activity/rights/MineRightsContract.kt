/*
 * Defines the two-step rights load: the presenter fetches office info and member rights, and the
 * view receives each result or a message.
 */
package com.elrazo.partner.view.member.activity.rights

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.member.MemberRightsResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

interface MineRightsContract {

    interface View : MvpView {
        fun showOfficeInfo(officeInfo: OfficeInfoResponse.OfficeInfo)
        fun showMemberRights(rightsInfo: MemberRightsResponse.MemberRightsInfo)
        /**
         * Receives the server message when a reply from either request fails.
         */
        fun showMessage(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun requestOfficeInfo()
        fun requestMemberRights()
    }
}
