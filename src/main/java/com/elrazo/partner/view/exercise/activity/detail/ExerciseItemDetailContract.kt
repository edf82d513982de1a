/*
 * Links the activity-detail screen to its presenter: the view supplies the active code and renders
 * either a loaded detail or an error message, and the presenter loads the detail.
 */
package com.elrazo.partner.view.exercise.activity.detail

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hdcx.ActiveDetailResponse

interface ExerciseItemDetailContract {
    interface View : MvpView{
        fun getActiveCode(): String?
        fun showError(msg: String)
        fun showDetail(info: ActiveDetailResponse.ActivateDetailInfo)
        fun showEmpty()
    }

    interface Presenter : MvpPresenter<View>{
        fun loadDetail(isShowDialog: Boolean)
    }
}
