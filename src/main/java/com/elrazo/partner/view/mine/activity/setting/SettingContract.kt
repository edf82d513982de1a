/*
 * Declares the settings screen's MVP pair: the presenter issues version, pay-password and
 * account-info requests, and it reports results back through the view callbacks, which either show
 * or only log failures.
 */
package com.elrazo.partner.view.mine.activity.setting

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.common.VersionResponse
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery

interface SettingContract {

    interface View : MvpView {
        fun onPayPasswdStatus(item: HomePayPasswdQuery.HomePayPasswdQueryItem)

        fun showError(msg: String?)

        fun logMessage(text: String?)

        /**
         * 显示版本信息
         */
        fun showVersionInfo(info: VersionResponse.VersionInfo)

    }

    interface Presenter : MvpPresenter<View> {

        fun version()

        fun queryPayPasswdStatus()

        fun queryAccountInfo()
    }
}
