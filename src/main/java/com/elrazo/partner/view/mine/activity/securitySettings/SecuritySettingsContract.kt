/*
 * Contract for the security settings screen: the presenter queries the payment password status,
 * and the view receives the status item or an error message.
 */
package com.elrazo.partner.view.mine.activity.securitySettings

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.home.HomePayPasswdQuery

/**
 * 安全设置：交易密码的设置、修改与找回
 */
interface SecuritySettingsContract {

    interface View : MvpView {

        /**
         * payPasswdStatus："0" 已设置，"1" 未设置，"2" 冻结，"3" 异常
         */
        fun onPayPasswdStatus(item: HomePayPasswdQuery.HomePayPasswdQueryItem)

        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {

        fun queryPayPasswdStatus()
    }
}
