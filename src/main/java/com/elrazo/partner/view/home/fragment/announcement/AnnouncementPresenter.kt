/*
 * Requests notice pages for AnnouncementContract.View. It restarts at page 1 unless the view is in
 * load-more mode, and it advances pageIndex after each successful page that is not the last.
 */
package com.elrazo.partner.view.home.fragment.announcement

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.QueryCltNoticeMagListResponse

class AnnouncementPresenter : BasePresenter<AnnouncementContract.View>(), AnnouncementContract.Presenter {

    private var pageIndex = 1//首页
    private var pageSize = 10//默认10

    override fun loadData(showLoading: Boolean) {
        // Modes 1 and 2 reset to page 1; mode 3 reuses the index that handleResponse already
        // advanced.
        pageIndex = if (this.getView()?.getPageMode() != 3) 1 else pageIndex
        val params = getParams().apply {
            put("pageIndex", pageIndex.toString())// 页码
            put("pageSize", pageSize.toString())// 页大小
        }
        request(getRepository()
                .queryCltNoticeMagList(getView()?.addSignedParams(params)!!), showLoading)
    }


    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is QueryCltNoticeMagListResponse -> {
                // A response with null data produces no call to the view.
                response.data?.let {
                    // Only code "0000" counts as success. pageIndex advances while pages remain,
                    // and load-more is disabled on the last page.
                    if (it.code == "0000") {
                        // With totalPage 3, pages 1 and 2 raise pageIndex to 2 and then 3 and
                        // report isEnd false; page 3 leaves it at 3 and reports isEnd true.
                        if (it.totalPage > pageIndex) {
                            pageIndex++
                            this.getView()?.showNotices(it, false)
                        } else {
                            this.getView()?.showNotices(it, true)
                        }
                    } else {
                        this.getView()?.showError(it.msg)
                    }
                }
            }
        }
    }
}
