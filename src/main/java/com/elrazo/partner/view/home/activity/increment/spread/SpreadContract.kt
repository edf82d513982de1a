/*
 * Pairs a View and a Presenter that add nothing to MvpView and MvpPresenter.
 */
package com.elrazo.partner.view.home.activity.increment.spread

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * 推广：页面只显示传入的业务条目，无自身接口
 */
interface SpreadContract {
    interface View : MvpView
    interface Presenter : MvpPresenter<View>
}
