/*
 * Fetches classroom pages using signed pageSize and pageIndex parameters and reports each response
 * to the view. pageIndex is the only state kept between calls. It resets to 1 unless the view's
 * load type is 3, and it advances only after a page that is not the last.
 */
package com.elrazo.partner.view.college.activity.classroom

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.college.ClassRoomInfoResponse

class ClassRoomPresenter : BasePresenter<ClassRoomContract.View>(), ClassRoomContract.Presenter {

    private var pageIndex = 1
    private var pageSize = 10

    override fun loadData(showLoading: Boolean) {
        // Only loading more keeps the current page; every other load starts over
        if (view?.getLoadType() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params.put("pageSize", pageSize.toString())
        params.put("pageIndex", pageIndex.toString())
        request(getRepository().classRoomInfo(view?.addSignedParams(params)!!), showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ClassRoomInfoResponse) {
            val data = response.data
            if (data != null) {
                if (data.code == "0000") {
                    // With totalPage 3, page 1 gives 3 > 1, so pageIndex becomes 2 and more can
                    // load; page 3 gives 3 == 3, which is the last page. A missing totalPage
                    // counts as 1, and a count below pageIndex, such as 0, shows the empty state.
                    val pageCount = response.data?.totalPage ?: 1
                    if (pageCount > pageIndex) {
                        pageIndex += 1
                        view?.showData(data, false)
                    } else if (pageCount == pageIndex) {
                        view?.showData(data, true)
                    } else if (pageCount == 1) {
                        view?.showEmpty()
                    } else {
                        view?.showEmpty()
                    }

                } else {
                    // Any code other than "0000" shows the server message. A null data body
                    // produces no view call at all.
                    view?.showError(data.msg)
                }
            }
        }
    }
}
