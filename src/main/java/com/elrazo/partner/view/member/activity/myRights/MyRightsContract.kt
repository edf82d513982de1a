/*
 * Sets the contract for the business rights screen: the view shows office info, rights, or error
 * text, and the presenter fetches office info and then business rights.
 */
package com.elrazo.partner.view.member.activity.myRights

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.member.BusRgtInfoResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

interface MyRightsContract{

    interface View: MvpView {

        fun showOfficeInfo(officeInfo: OfficeInfoResponse.OfficeInfo)
        fun showCodeError( codeMsg: String)
        fun showRightsInfo(rightsInfo: BusRgtInfoResponse.MemberRightsInfo)
        fun showMessage(msg:String?)
    }

    interface Presenter: MvpPresenter<View> {

        fun requestOfficeInfo()

        //获取业务权益
        fun requestBusRights()
    }
}
