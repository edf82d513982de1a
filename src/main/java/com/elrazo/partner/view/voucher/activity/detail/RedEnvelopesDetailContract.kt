/*
 * Pairs the detail screen's callbacks with the presenter's single load call. loadDetail pulls the
 * UID from the view and reports back through showList or showError.
 */
package com.elrazo.partner.view.voucher.activity.detail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.voucher.RedEnvelopesDetailResponse

interface RedEnvelopesDetailContract {
    interface View : MvpView {
        fun showList(info: RedEnvelopesDetailResponse.RedEnvelopesInfo)
        fun showError(info: RedEnvelopesDetailResponse.RedEnvelopesInfo)
        fun showEmpty()
        fun getUid(): String
    }

    interface Presenter : MvpPresenter<View> {
        fun loadDetail()
    }
}
