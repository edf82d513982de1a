/*
 * Defines the same callbacks as the voucher2 list. loadList asks the view for its load mode to
 * decide the page, and results come back through showRedEnvelopes, showEmpty or showError.
 */
package com.elrazo.partner.view.voucher.fragment.voucher3

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.voucher.RedEnvelopesResponse

interface RedEnvelopes3Contract {
    interface View: MvpView{
        /**
         * 显示红包列表信息
         */
        fun showRedEnvelopes(info: RedEnvelopesResponse.RedEnvelopesInfo,isLastPage:Boolean)

        /**
         * 显示空布局
         */
        fun showEmpty()

        /**
         * 显示异常错误布局
         */
        fun showError(info: RedEnvelopesResponse.RedEnvelopesInfo)

        /**
         * 获取加载模式
         */
        fun getLoadMode():Int
    }

    interface Presenter : MvpPresenter<RedEnvelopes3Contract.View> {

        /**
         * 加载列表
         */
        fun loadList()
    }
}
