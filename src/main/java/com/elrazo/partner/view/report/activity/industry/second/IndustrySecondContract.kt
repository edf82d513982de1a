/*
 * Declares the contract for the second-level industry screen: the view supplies the parent
 * customCode and shows the entries or an error, and the presenter loads them.
 */
package com.elrazo.partner.view.report.activity.industry.second

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.report.MerMccTypeResponse

interface IndustrySecondContract{
    interface View: MvpView{
        fun showMccTypes(info: MerMccTypeResponse.MerMccTypeInfo)
        fun getCustomCode():String?
        fun showError(msg: String?)
    }
    interface Presenter: MvpPresenter<View>{
        fun loadData()
    }
}
