/*
 * Links UseFragment and UsePresenter: the presenter loads the data, and the view shows the
 * returned info or an error message.
 */
package com.elrazo.partner.view.score.fragment.use

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.score.ScoActiveOemInfoListResponse

interface UseContract {
    interface Presenter : MvpPresenter<View> {
        fun loadData()
    }

    interface View : MvpView{
        fun showUseInfo(info: ScoActiveOemInfoListResponse.ScoActiveOemInfo)
        fun showError(msg: String?)
    }
}
