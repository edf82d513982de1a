/*
 * Requests share templates page by page and tells the view whether more pages follow. loadData
 * signs the paging params through the view and calls shareMould2. On code "0000", handleResponse
 * compares the returned totalPage with pageIndex. It then advances pageIndex, marks the last page
 * or reports an empty list. Any other code shows its msg as a toast.
 */
package com.elrazo.partner.view.share.copywriting

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.ShareMouldResponse

/**
 * @anno 文案集
 */
class ShareCopywritingPresenter : BasePresenter<ShareCopywritingContract.View>() ,
        ShareCopywritingContract.Presenter {
    private var pageIndex = 1
    private var pageSize = 10
    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is ShareMouldResponse ->
                response.data?.let {
                    when (it.code) {
                        "0000" -> {
                            val totalPage = response.data?.totalPage ?: 1
                            // Example: totalPage 3 and pageIndex 1 moves pageIndex to 2 and shows
                            // the page as not final, so the next non-reset load asks for page 2.
                            if (totalPage > pageIndex) {
                                pageIndex++
                                //还有下一页
                                view?.showShareInfo(it, false)
                            } else if (totalPage == pageIndex) {
                                //最后一页
                                view?.showShareInfo(it, true)
                            } else if (totalPage == 1){
                                //没有数据
                                view?.showEmpty()
                            } else {
                                view?.showEmpty()
                            }
                        }
                        else -> {
                            view?.showToast(it.msg)
                        }
                    }
                }
        }
    }

    override fun loadData(showLoading: Boolean) {
        // Any getPage() result other than 3 restarts paging at page 1.
        if (view?.getPage() != 3) pageIndex = 1
        val params = getParams()
        params["pageSize"] = pageSize.toString()
        params["pageIndex"] = pageIndex.toString()
        request(repository.shareMould2(view?.addSignedParams(params)!!), showLoading)
    }
}
