/*
 * Empty View and Presenter types that add no methods to MvpView or MvpPresenter.
 */
package com.elrazo.partner.view.home.activity.header.merchantList

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

/**
 * 商户列表：页面只承载直属/团队两个分页，无自身接口
 */
interface MerchantListContract {
    interface View : MvpView
    interface Presenter : MvpPresenter<View>
}
