/*
 * Declares an empty view and a presenter that marks a pushed message as read.
 */
package com.elrazo.partner.view.push.activity.jump

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * @description 推送跳转模块
 */
interface PushJumpContract {
    interface View : MvpView {

    }

    interface Presenter : MvpPresenter<View> {
        fun markMessageRead(showLoading: Boolean, msgId: String)
    }
}
