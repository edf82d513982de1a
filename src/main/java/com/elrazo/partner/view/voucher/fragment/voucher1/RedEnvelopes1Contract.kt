/*
 * Defines the view and presenter contract of the first red-envelope list. The presenter reads
 * getLoadType to choose between restarting at page one and continuing, then answers through one of
 * the three show methods.
 */
package com.elrazo.partner.view.voucher.fragment.voucher1

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.voucher.RedEnvelopesResponse

interface RedEnvelopes1Contract {

    interface View : MvpView {
        /**
         * A value of 3 means load more, and any other value restarts at page one.
         */
        fun getLoadType():Int
        /**
         * isLastPage is true once the last page has been received.
         */
        fun showRedEnvelopes(info: RedEnvelopesResponse.RedEnvelopesInfo, isLastPage: Boolean)
        fun showEmpty()
        fun showError(info: RedEnvelopesResponse.RedEnvelopesInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadData()
    }
}
