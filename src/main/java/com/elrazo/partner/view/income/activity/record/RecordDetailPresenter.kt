/*
 * Builds signed requests for revenue and paged expenditure records and sends each response to the
 * matching view callback. Expenditure paging is kept in pageIndex, which the view's load state
 * keeps or resets, and which only moves forward after a successful page reports that more pages
 * remain. A response with code "0000" is shown, any other code passes its message to the error
 * callback, and a null data payload is ignored.
 */
package com.elrazo.partner.view.income.activity.record

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.mine.ExpenditureRecordResponse
import com.elrazo.partner.model.data.mine.RevenueRecordResponse

class RecordDetailPresenter : BasePresenter<RecordDetailContract.View>(),
    RecordDetailContract.Presenter {


    /**
     * 请求第几页
     */
    private var pageIndex = 1

    /**
     * 分页大小
     */
    private var pageSize = 10


    override fun handleResponse(response: BaseResponse<*>) {


        if (response is RevenueRecordResponse) {

            response.data?.let {

                if (it.code == "0000") {

                    view?.showRevenueRecords(it)
                } else {

                    view?.showRevenueError(it.msg)
                }
            }

        } else if (response is ExpenditureRecordResponse) {

            response.data?.let {

                if (it.code == "0000") {

                    //获取请求总页数
                    val totalPage = response.data?.totalPage
                        ?: 1

                    //总页数大于当前请求页数 则请求页数加1
                    if (totalPage > pageIndex) {

                        // pageIndex now names the next page to fetch. For example, with totalPage
                        // 3, page 1 sets pageIndex to 2 and page 2 sets it to 3, and page 3 then
                        // matches totalPage and is reported as the last page.
                        pageIndex += 1
                        view?.showExpenditureRecords(it, false)
                    } else if (totalPage == pageIndex) {

                        view?.showExpenditureRecords(it, true)
                    } else if (totalPage == 1) {
                        // Any totalPage below pageIndex, such as 0 on the first page, ends in the
                        // empty state.
                        view?.showEmpty()
                    } else {
                        view?.showEmpty()
                    }
                } else {

                    view?.showExpenditureError(it.msg)
                }
            }
        }
    }


    /**
     * 加载支出明细
     */
    override fun loadExpenditureRecords(showLoading: Boolean) {

        if (view?.getLoadState() != 3) {

            pageIndex = 1
        }

        val params = getParams()

        params["pageIndex"] = pageIndex.toString()

        params["pageSize"] = pageSize.toString()

        request(
            repository.expenditureRecord(view?.addSignedParams(params)!!),
            showLoading
        )
    }

    override fun loadRevenueRecords(showLoading: Boolean) {

        val params = getParams()

        // Time type codes 1 and 2 are swapped, as are 3 and 4, while "0", null and unknown values
        // all send "0".
        val timeType = when (view?.getTimeType()) {
            "0" -> "0"
            "1" -> "2"
            "2" -> "1"
            "3" -> "4"
            "4" -> "3"
            else -> "0"
        }

        params["timeType"] = timeType

        request(
            repository.revenueRecord(view?.addSignedParams(params)!!),
            showLoading
        )
    }

}
