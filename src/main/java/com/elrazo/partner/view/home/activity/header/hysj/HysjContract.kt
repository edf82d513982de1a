/*
 * Declares the callbacks the member-level screen receives and the two requests its presenter must
 * offer.
 */
package com.elrazo.partner.view.home.activity.header.hysj

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hysj.MemberInfoResponse
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

interface  HysjContract {

     interface View : MvpView {
         fun showError(msg: String?)
         fun onMemberInfo(memberInfo: MemberInfoResponse.MemberInfo)
         fun onOfficeInfo(info: OfficeInfoResponse.OfficeInfo)
         fun onOfficeError(msg: String)
     }

     /**
      * Office info is expected first; the activity requests member info from its callback.
      */
     interface  Presenter : MvpPresenter<View> {
         fun requestOfficeInfo()
         fun requestMemberInfo()
     }
}
