/*
 * Requests pages of red envelopes with cpnStatus "0" for the first list and routes each response
 * to the view. pageIndex is reset to 1 unless the view reports load-more. It is advanced when a
 * response shows more pages remain, so the next load-more asks for the following page.
 */
package com.elrazo.partner.view.voucher.fragment.voucher1

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.voucher.RedEnvelopesResponse

class RedEnvelopes1Presenter : BasePresenter<RedEnvelopes1Contract.View>()
        , RedEnvelopes1Contract.Presenter {
    private var pageIndex = 1
    private var pageSize = 10

    override fun loadData() {
        // 3 为加载更多，其余从第一页开始
        if (this.view == null || this.view!!.getLoadType() != 3) {
            pageIndex = 1
        }
        val params = params
        params.put("cpnStatus","0")
        params.put("pageIndex",pageIndex.toString())
        params.put("pageSize",pageSize.toString())
        val resposity = repository
        // An attached view is needed here, because the signed parameters are produced by it.
        val signature = view?.addSignedParams(params)!!
        request(resposity.redEnvelopes(signature))

    }

    override fun handleResponse(response: BaseResponse<*>) {
        if(response is RedEnvelopesResponse){
            response.data?.run {
                // Only code "0000" counts as success; any other code sends the same data to
                // showError.
                if (this.code=="0000") {
                    val totalPage = response.data?.totalPage?:1
                    // With totalPage 3: pageIndex 1 shows a page with more to come and becomes 2,
                    // and pageIndex 3 marks the last page. A missing totalPage counts as 1, and a
                    // totalPage below pageIndex, such as 0, leads to showEmpty.
                    if (totalPage > pageIndex) {
                        this@RedEnvelopes1Presenter.pageIndex = this@RedEnvelopes1Presenter.pageIndex + 1
                        this@RedEnvelopes1Presenter.view?.showRedEnvelopes(this, false)
                    } else if (totalPage == pageIndex) {
                        this@RedEnvelopes1Presenter.view?.showRedEnvelopes(this, true)
                    } else if (totalPage == 1) {
                        this@RedEnvelopes1Presenter.view?.showEmpty()
                    } else {
                        this@RedEnvelopes1Presenter.view?.showEmpty()
                    }
                } else {
                    view?.showError(this)
                }
            }
        }
    }
}
