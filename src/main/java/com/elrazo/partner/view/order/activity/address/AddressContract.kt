/*
 * Contract for adding an address. The view exposes each form field through a getter, and the
 * presenter validates and submits them. It reports success through onAddressAdded or an error
 * through showMessage.
 */
package com.elrazo.partner.view.order.activity.address

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface AddressContract {

    interface View : MvpView {
        fun getLinkName(): String?
        fun getPhone(): String?
        fun getProvinceCode(): String?
        fun getCityCode(): String?
        fun getCountryCode(): String?
        fun getAddr(): String?
        /**
         * "0" 默认地址，"1" 普通地址
         */
        fun getStatus(): String
        fun onAddressAdded()
        fun showMessage(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun submitAddress()
    }
}
