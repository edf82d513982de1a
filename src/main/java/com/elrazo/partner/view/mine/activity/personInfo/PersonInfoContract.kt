/*
 * Defines how the personal-info screen and its presenter talk. The presenter exposes two load
 * calls. The view receives office info, address data and two failure paths: one marks the page as
 * errored, the other only shows a message.
 */
package com.elrazo.partner.view.mine.activity.personInfo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeInfoResponse
import com.elrazo.partner.model.data.order.ReceiveAddressResponse

/**
 * 功能描述:个人信息
 */

interface PersonInfoContract {
    interface View : MvpView {
        fun showOfficeInfo(info: OfficeInfoResponse.OfficeInfo)

        fun showError(codeMsg: String)

        fun showAddress(info: ReceiveAddressResponse.ReceiveAddressInfo)

        fun showToast4(msg: String)
    }

    interface Presenter : MvpPresenter<View> {

        fun loadReceiveAddress()
        fun loadOfficeInfo()
    }
}
