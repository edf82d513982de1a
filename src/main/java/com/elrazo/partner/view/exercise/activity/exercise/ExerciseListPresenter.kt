/*
 * Loads a paged list of activities for one business and passes the server result to the view.
 * loadList builds the page number, page size and business uid/type, has the view sign them, and
 * sends them through the repository. handleResponse then moves pageIndex forward and tells the
 * view whether the last page has been reached. pageIndex is shared between the two calls, so each
 * load depends on the previous response.
 */
package com.elrazo.partner.view.exercise.activity.exercise

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse

class ExerciseListPresenter : BasePresenter<ExerciseListContract.View>(), ExerciseListContract.Presenter {


    private var pageIndex: Int = 1
    private var pageSize: Int = 10

    override fun loadList(isRefresh: Boolean) {
        // Any page state other than 3 restarts at page 1; state 3 keeps pageIndex so the next page
        // is requested.
        if (getView()?.getPageState() != 3) {
            pageIndex = 1
        }
        val params = getParams()
        params.put("pageIndex", pageIndex.toString())
        params.put("pageSize", pageSize.toString())

        params.put("busUid", getView()?.getBusUid())
        params.put("busType", getView()?.getBusType())
        request(getRepository().activeList(getView()?.addSignedParams(params)!!),isRefresh)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ActiveListResponse) {
            if (response.data != null) {
                when (response.data?.code) {
                    "0000" -> {
                        val totalPage = response.data?.totalPage ?: 1
                        // Example: totalPage 3 and pageIndex 1 gives pageIndex 2 and a
                        // not-finished list; at pageIndex 3 the list is marked finished.
                        if (totalPage > pageIndex) {
                            pageIndex++
                            getView()?.showList(response.data!!, false)
                        } else if (totalPage == pageIndex) {
                            getView()?.showList(response.data!!, true)
                        } else {
                            // Reached when pageIndex is past totalPage, for example totalPage 0
                            // with pageIndex 1; both branches show the empty view.
                            if (totalPage == 1) {
                                getView()?.showEmpty()
                            } else {
                                getView()?.showEmpty()
                            }
                        }
                    }
                    else -> {
                        // Any code other than "0000" shows the server message instead of the list.
                        getView()?.showMessage(response.data?.msg)
                    }
                }
            }
        }
    }

}
