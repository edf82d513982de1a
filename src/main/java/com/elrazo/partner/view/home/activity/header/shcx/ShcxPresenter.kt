/*
 * Loads the merchant list page by page for the view's current tab and turns each MerchantResponse
 * into a list, end-of-list, empty or error call on the view. loadMerchants restarts at page 1
 * unless the view reports mode 3, and handleResponse advances pageIndex only after a successful
 * page that is not the last, so the next load more asks for the following page.
 */
package com.elrazo.partner.view.home.activity.header.shcx

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.MerchantResponse

class ShcxPresenter : BasePresenter<ShcxContract.View>(), ShcxContract.Presenter {


    // 当前第几页
    private var pageIndex: Int = 1
    // 每一页显示多少
    private val pageSize: Int = 10

    /**
     * 处理请求结果
     */
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is MerchantResponse -> {
                val data = response.data
                if (data != null) {
                    if (data.code == "0000") {
                        // 判断是否还有更多
                        val total = response.data?.totalPage ?: 1
                        // Example: totalPage 3 with pageIndex 1 moves pageIndex to 2 and keeps
                        // load more on; totalPage 1 with pageIndex 1 is the end; totalPage 0 falls
                        // to showEmpty.
                        if (total > pageIndex) {
                            pageIndex += 1
                            view?.showMerchantList(data, false)
                        } else if (total == pageIndex) {
                            view?.showMerchantList(data, true)
                        } else if (total == 1) {
                            view?.showEmpty()
                        } else {
                            view?.showEmpty()
                        }
                    } else {
                        view?.showError(data.msg)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * 获取商户列表数据
     */
    override fun loadMerchants(showDialog: Boolean) {
        if (view?.getRequestMode() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params["developType"] = view?.getDevelopType()
        params["merOpenStatus"] = "2"
        params["pageIndex"] = pageIndex.toString()
        params["pageSize"] = pageSize.toString()
        request(repository.merchant(view?.addSignedParams(params)!!), showDialog)

    }

}
