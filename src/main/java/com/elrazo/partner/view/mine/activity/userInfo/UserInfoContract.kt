/*
 * Contract for the profile screen: the presenter loads office info, and the view receives either
 * the info or an error message.
 */
package com.elrazo.partner.view.mine.activity.userInfo

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.mine.OfficeInfoResponse

/**
 * 用户信息（我的 → 个人信息）
 */
interface UserInfoContract {

    interface View : MvpView {

        fun showOfficeInfo(info: OfficeInfoResponse.OfficeInfo)

        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {

        fun loadOfficeInfo()
    }
}
