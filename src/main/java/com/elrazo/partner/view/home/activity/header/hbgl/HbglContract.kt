/*
 * Empty View and Presenter types that add no methods to MvpView or MvpPresenter.
 */
package com.elrazo.partner.view.home.activity.header.hbgl

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * 伙伴管理：页面只承载直属/团队两个分页，无自身接口
 */
interface HbglContract {
    interface View : MvpView
    interface Presenter : MvpPresenter<View>
}
