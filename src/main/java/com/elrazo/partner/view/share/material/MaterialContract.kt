/*
 * Pairs the material presenter's single load call with the view callbacks it drives: the data on
 * success, the message otherwise.
 */
package com.elrazo.partner.view.share.material

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.ShareMouldResponse

interface MaterialContract {
    interface Presenter : MvpPresenter<View> {
        fun loadMaterials()
    }

    interface View : MvpView {
        fun showError(msg: String?)
        fun showMaterials(info: ShareMouldResponse.ShareMouldInfo)
    }
}
