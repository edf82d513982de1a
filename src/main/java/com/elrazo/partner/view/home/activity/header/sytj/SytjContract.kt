/*
 * Empty View and Presenter types that add no methods to MvpView or MvpPresenter.
 */
package com.elrazo.partner.view.home.activity.header.sytj

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * 收益统计：页面只承载今日 / 本月 / 累计三个分页，无自身接口
 */
interface SytjContract {
    interface View : MvpView
    interface Presenter : MvpPresenter<View>
}
