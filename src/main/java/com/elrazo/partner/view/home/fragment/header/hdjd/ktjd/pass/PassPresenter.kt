/*
 * Builds paged queries for devices with active status "0" and turns the responses into view calls.
 * loadData keeps page only for load-more and rejects a start date later than the end date. It then
 * sends signed parameters through the repository. handleResponse moves page forward while further
 * pages remain, so page names the next page to fetch.
 */
package com.elrazo.partner.view.home.fragment.header.hdjd.ktjd.pass

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveDevicelResponse

class PassPresenter : BasePresenter<PassContract.View>(), PassContract.Presenter {
    private  var page: Int=1
    private  var pageSize: Int=10

    override fun loadData(showLoading: Boolean) {

        // page index is kept only when loading more (load type 3)
        if(getView()?.getLoadType()!=3){
            page=1
        }

       if( checkDateRange()){
           // hideLoading runs first so the current indicator clears and the view's load-more guard
           // is released.
           getView()?.hideLoading()
           getView()?.showEmpty()
           return
       }

        var params = getParams()
        // Sends the range as "start-end" using the dash-free digit strings from the view.
        params.put("beDate", getView()?.getStartTime() + "-" + getView()?.getEndTime())
        params.put("activeCode", getView()?.getActiveCode())
        params.put("isActiveStatus", "0")
        params.put("pageIndex", page.toString())
        params.put("pageSize", pageSize.toString())
        request(getRepository().activeDevicel(getView()?.addSignedParams(params)!!),showLoading)
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is ActiveDevicelResponse) {
            response.data?.let {
                if(it.code=="0000"){
                    val totalPage = response.data?.totalPage ?: 1
                    // With totalPage 3: at page 1 the data is shown as not last and page becomes
                    // 2. At page 3, totalPage equals page and the list is marked finished. A
                    // totalPage below page leads to showEmpty.
                    when {
                        totalPage > page -> {
                            page += 1
                            getView()?.showData(it, false)
                        }
                        totalPage == page -> {
                            getView()?.showData(it, true)
                        }
                        totalPage == 1 ->
                            getView()?.showEmpty()
                        else ->
                            getView()?.showEmpty()
                    }
                }else{
                    getView()?.showError(it.msg)
                }
            }
        }
    }

    /**
     * Returns true when the range is invalid. Both dates must be non-null digit strings, or !! and
     * toInt throw.
     */
    private fun checkDateRange():Boolean {
        getView()?.let {
            if (it.getStartTime()!!.toInt() > it.getEndTime()!!.toInt()) {
                it?.showToast("起始日期不能大于结束日期")
                return true
            }
        }
        return false
    }
}
