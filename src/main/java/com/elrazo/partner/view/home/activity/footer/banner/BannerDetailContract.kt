/*
 * Empty View and Presenter types that add no methods to MvpView or MvpPresenter.
 */
package com.elrazo.partner.view.home.activity.footer.banner

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * Banner 详情：只显示一张本地图片，无接口
 */
interface BannerDetailContract {
    interface View : MvpView
    interface Presenter : MvpPresenter<View>
}
