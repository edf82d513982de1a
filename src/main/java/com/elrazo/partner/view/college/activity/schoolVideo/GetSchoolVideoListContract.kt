/*
 * Contract for the video tutorial list: one load call, answered with the videos or with a message.
 */
package com.elrazo.partner.view.college.activity.schoolVideo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.college.SchoolVideoInfoResponse

interface GetSchoolVideoListContract {

    interface View : MvpView {
        fun showVideos(info: SchoolVideoInfoResponse.SchoolVideoInfo)
        fun showMessage(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadVideos()
    }
}
