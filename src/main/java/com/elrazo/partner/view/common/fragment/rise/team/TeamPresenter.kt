/*
 * Fetches pages of business orders for the view's busCode and timeType and sends each result back
 * to the view. loadData resets pageIndex to 1 unless the view reports load-more state 3, then
 * builds signed parameters and sends the request. handleResponse compares totalPage with pageIndex
 * to decide whether to render a middle page, render the last page or show the empty state.
 * pageIndex is advanced only after a successful page that is not the last, so after such a page it
 * points at the next page to request.
 */
package com.elrazo.partner.view.common.fragment.rise.team

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.common.PageBusOrderListResponse

class TeamPresenter : BasePresenter<TeamContract.View>(), TeamContract.Presenter {

    private var pageIndex: Int = 1                               // 当前的页数
    private var pageSize: Int = 10                               // 每页显示条数

    /** 获取数据 */
    override fun loadData(isNeed: Boolean) {
        /** 非上拉加载更多时从第一页开始 */
        if (getView()?.getLoadState() != 3) {
            pageIndex = 1
        }
        getParams().let {
            it["busCode"] = getView()?.getBusCode()
            it["queryType"] = "2"
            // Swaps view values 1 and 2, and swaps 3 and 4. For example, a view timeType of "3"
            // sends "4", while null or any unknown value sends "0".
            it["timeType"] = when (getView()?.getTimeType()) {
                "0" -> "0"
                "1" -> "2"
                "2" -> "1"
                "3" -> "4"
                "4" -> "3"
                else -> "0"
            }
            it["pageSize"] = pageSize.toString()
            it["pageIndex"] = pageIndex.toString()
            // The signed map is unwrapped with !!, so a detached view (null) throws here instead
            // of skipping the request.
            request(getRepository().pageBusOrderList(getView()?.addSignedParams(it)!!), isNeed)
        }
    }

    /** 设置接收事件 */
    override fun handleResponse(response: BaseResponse<*>) {
        if (response is PageBusOrderListResponse) {
            val data = response.data
            data?.let {
                // A code other than "0000" sends msg to showError; a null data block produces no
                // callback to the view at all.
                if (data.code == "0000") {
                    // A null totalPage counts as 1, so the first page is the last one. With
                    // totalPage 3: pageIndex 1 renders and moves to 2, 2 renders and moves to 3,
                    // and 3 renders as the last page. A totalPage of 0 falls to the empty branch.
                    var totalPage = response.data?.totalPage ?: 1
                    if (totalPage > pageIndex) {
                        pageIndex++
                        getView()?.renderList(data, false)
                    } else if (totalPage == pageIndex) {
                        getView()?.renderList(data, true)
                    } else {
                        //没有数据
                        if (totalPage == 1) {
                            getView()?.showEmpty()
                        } else {
                            getView()?.showEmpty()
                        }
                    }
                } else {
                    getView()?.let { it.showError(data.msg) }
                }
            }
        }
    }
}
