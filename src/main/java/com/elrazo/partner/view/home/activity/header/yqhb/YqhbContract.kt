/*
 * The presenter has one request, loadDevelopCodeUrl. The view receives either the link info
 * through showDevelopCodeUrl or the reply's message through showError.
 */
package com.elrazo.partner.view.home.activity.header.yqhb

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.DevelopCodeUrlResponse

/**
 * 邀请有奖：查询本人的发展码链接
 */
interface YqhbContract {
    interface View : MvpView {
        fun showDevelopCodeUrl(info: DevelopCodeUrlResponse.DevelopCodeUrlInfo)
        fun showError(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadDevelopCodeUrl()
    }
}
