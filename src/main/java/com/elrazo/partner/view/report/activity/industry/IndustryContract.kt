/*
 * Declares the contract for the first-level industry screen: the presenter loads the categories,
 * and the view shows them or an error message.
 */
package com.elrazo.partner.view.report.activity.industry

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.MerCustomTypeResponse

interface IndustryContract {

    interface View : MvpView{
        fun showCustomTypes(info: MerCustomTypeResponse.MerCustomTypeInfo)
        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View>{
        fun loadData()
    }
}
