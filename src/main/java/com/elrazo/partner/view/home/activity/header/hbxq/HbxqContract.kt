package com.elrazo.partner.view.home.activity.header.hbxq

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * Empty contract: neither side adds methods beyond the MVP base types.
 */
interface HbxqContract {
    //Presenter层
    interface Presenter : MvpPresenter<View> {
    }

    //视图
    interface View : MvpView {
    }
}
