/*
 * Loads red envelope pages with cpnStatus "2" and remembers the next page number between calls.
 * loadList sets the page from the view's load mode. handleResponse advances it and chooses the
 * view callback.
 */
package com.elrazo.partner.view.voucher.fragment.voucher3

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.voucher.RedEnvelopesResponse

class RedEnvelopes3Presenter : BasePresenter<RedEnvelopes3Contract.View>() ,RedEnvelopes3Contract.Presenter{
    /**
     * The next page to request. loadList resets it to 1 unless the mode is 3, and handleResponse
     * raises it while more pages remain.
     */
    private var page = 1
    private var pageSize = 10


    override fun loadList() {
        val params = params
        // 非加载更多（模式 3）时从第一页开始
        if (getView()?.getLoadMode() != 3) {
            page = 1
        }
        params["cpnStatus"] = "2"
        params["pageIndex"] =page.toString() //页数
        params["pageSize"] = pageSize.toString()   //页面大小 默认10条
        // Throws NullPointerException when there is no view or addSignedParams returns null.
        val observable = repository.redEnvelopes(getView()?.addSignedParams(params) ?: throw NullPointerException())

        request(observable)
    }

    override fun handleResponse(response: BaseResponse<*>) {
            // Responses of another type, or with null data, reach no view callback.
            if (response is RedEnvelopesResponse && (response as BaseResponse<RedEnvelopesResponse.RedEnvelopesInfo>?)?.data != null) {
         if(response.data?.code=="0000"){
             // A null totalPage counts as 1. With totalPage 2, page 1 moves to 2 with more to
             // load, and requesting page 2 then marks the last page.
             val totalNumber = response.data?.totalPage ?: 1
             if (totalNumber > page) {
                 page++   //当前展示页
                 response.data?.let { view?.showRedEnvelopes(it, false) }
             } else if (totalNumber == page) {    //已是最后一页
                 response.data?.let { view?.showRedEnvelopes(it, true) }
             } else if (totalNumber == 1) {
                 //无数据状态
                 view?.showEmpty()
             } else {
                 // A totalPage below page, such as 0 on a first load, shows the empty state.
                 view?.showEmpty()
             }
         }else{
             // A code other than "0000" sends the data to showError.
             response.data?.let { view?.showError(it) }
         }
            }
        }
}
