/*
 * Declares the view and presenter roles for the message tabs; neither adds any method beyond the
 * base MVP interfaces.
 */
package com.elrazo.partner.view.home.fragment.message

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * 站内信分页（系统、分润、奖励）：服务端没有这几类消息的接口，页面不发请求
 */
interface MessageContract {
    interface View : MvpView
    interface Presenter : MvpPresenter<View>
}
