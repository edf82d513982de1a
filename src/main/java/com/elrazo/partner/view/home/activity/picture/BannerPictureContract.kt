/*
 * Binds the screen to the MVP base types alone: neither View nor Presenter declares methods.
 */
package com.elrazo.partner.view.home.activity.picture

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * Banner 图片放大：只显示传入的图片，无接口
 */
interface BannerPictureContract {
    interface View : MvpView
    interface Presenter : MvpPresenter<View>
}
