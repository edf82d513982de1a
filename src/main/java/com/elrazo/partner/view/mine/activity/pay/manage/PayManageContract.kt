package com.elrazo.partner.view.mine.activity.pay.manage

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.manage.MerchantChannelListResponse

interface PayManageContract {

    interface View : MvpView {
        fun showError(msg: String?)
        /**
         * Called only when the response code is "0000".
         */
        fun showChannelList(info: MerchantChannelListResponse.MerchantChannelListInfo)

    }

    interface Presenter : MvpPresenter<View> {
        /**
         * showLoading is passed to the request: true shows the loading dialog while it runs.
         */
        fun loadData(showLoading: Boolean)

    }
}
