/*
 * Contract between the address list screen and its presenter: one load request, answered with the
 * address data or a message.
 */
package com.elrazo.partner.view.order.activity.addressList

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.order.ReceiveAddressResponse

interface AddressListContract {

    interface View : MvpView {
        fun showAddressList(info: ReceiveAddressResponse.ReceiveAddressInfo)
        fun showMessage(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        /**
         * showLoading is handed to the base request to choose whether a loading indicator appears.
         */
        fun loadAddressList(showLoading: Boolean)
    }
}
