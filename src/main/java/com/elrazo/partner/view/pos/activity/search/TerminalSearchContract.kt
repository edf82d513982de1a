/*
 * Declares the terminal search screen's view, which supplies the typed code and shows results or
 * errors, and the presenter's single search entry point.
 */
package com.elrazo.partner.view.pos.activity.search

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.pos.QueryOfficeProductCodeListResponse

interface TerminalSearchContract {

    interface View : MvpView {

        fun getSearchCode():String

        fun showSearchResult(info: QueryOfficeProductCodeListResponse.QueryOfficeProductCodeListInfo, b: Boolean)

        fun showError(msg:String?)

    }

    interface Presenter : MvpPresenter<View> {

        fun searchTerminal(showLoading: Boolean)

    }

}
