/*
 * Links the activity-list screen to its presenter: the view supplies the business filters and the
 * current page mode and shows lists, messages or the empty state, and the presenter has a single
 * loadList entry point.
 */
package com.elrazo.partner.view.exercise.activity.exercise

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse

interface ExerciseListContract {
    interface View : MvpView {
        fun getBusType(): String?
        fun getBusUid(): String?
        fun showEmpty()
        fun getPageState(): Int
        fun showMessage(msg: String?)
        fun showList(info: ActiveListResponse.ActivateListInfo, isBottom: Boolean)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadList(showDialog: Boolean)
    }
}
