package com.elrazo.partner.view.home.activity.header.shcx

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.home.MerchantResponse

/**
 * @className ShcxContract
 * @description 商户查询契约 封装
 */
interface ShcxContract {
    /**
     * Request mode is 1 for normal, 2 for pull-to-refresh and 3 for load more. Develop type is "1"
     * or "2".
     */
    interface View : MvpView {
        // 根据商户信息 重置界面
        fun showMerchantList(merchantInfo : MerchantResponse.MerchantInfo, isEnd : Boolean)
        // 处理异常消息
        fun showError(msg : String?)
        // 显示空列表
        fun showEmpty()
        // 获取请求模式 正常 下拉 或者 上拉
        fun getRequestMode() : Int
        // 是直属还是团队
        fun getDevelopType() : String?
    }

    /**
     * showDialog is passed straight through to the request.
     */
    interface Presenter : MvpPresenter<View> {
        // 查询商户列表
        fun loadMerchants(showDialog : Boolean)
    }
}
