/*
 * Sets out the view–presenter contract for a paged shop list: the presenter reads the parent menu
 * uid and load mode from the view before each request, then answers with a page of items, an empty
 * state or an error message.
 */
package com.elrazo.partner.view.home.fragment.footer.home2

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.share.PageBusShopListResponse

interface Home2FooterContract {
    interface View : MvpView {

        /**
         * 获取父级菜单id
         */
        fun getParentUid(): String?

        /**
         * 获取加载模式
         */
        fun getLoadMode(): Int

        /**
         * 显示错误
         */
        fun showError(msg: String?)

        /**
         * 显示列表数据
         */
        fun showShopList(info: PageBusShopListResponse.SonMenuInfo, isLast: Boolean)

        /**
         * 显示空布局
         */
        fun showEmpty()
    }

    /**
     * The isRefresh flag is passed through to the presenter, which uses it when sending its
     * request.
     */
    interface Presenter : MvpPresenter<View> {

        /**
         * 请求商户列表
         */
        fun requestShopList(isRefresh: Boolean)

    }
}
