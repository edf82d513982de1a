/*
 * Defines both sides of the update check: the view supplies version and device strings and
 * receives the outcome, while the presenter exposes the single call that starts it.
 */
package com.elrazo.partner.view.main.activity.main

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.updateApp.UpdateAppResponse

interface MainActivityContract {
    interface View : MvpView {
        fun getBuildNumber(): String
        fun getSystemVersion(): String
        fun getAppVersion(): String
        fun getDeviceName(): String
        fun onUpdateFailed(msg :String)
        fun getDeviceModel(): String
        fun onUpdateSucceeded(info: UpdateAppResponse.UpdateAppResponseInfo)
    }

    interface Presenter : MvpPresenter<View> {
        fun requestUpdateCheck()
    }
}
