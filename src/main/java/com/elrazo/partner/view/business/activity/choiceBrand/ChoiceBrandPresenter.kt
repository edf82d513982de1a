/*
 * Fetches the selectable brand list one page at a time and passes each reply to
 * ChoiceBrandContract.View. pageIndex holds the next page to request. requestBrandList resets it
 * to 1 unless the view reports load-more mode 3, and handleResponse advances it after each page
 * that is not the last.
 */
package com.elrazo.partner.view.business.activity.choiceBrand

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.business.BrandInfoResponse

class ChoiceBrandPresenter : BasePresenter<ChoiceBrandContract.View>(), ChoiceBrandContract.Presenter {

    private var pageIndex = 1
    private var pageSize = 10
    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is BrandInfoResponse -> {
                response.data?.let {info ->
                    if (info.code == "0000"){
                        // A missing totalPage counts as one page. Example: with totalPage 2, page
                        // 1 moves pageIndex to 2 with isLastPage false. Page 2 then equals
                        // totalPage, so it is shown as last and pageIndex stays at 2.
                        val totalPage = response.data?.totalPage?:1
                        if (totalPage > pageIndex){
                            pageIndex++
                            getView()?.showBrandInfo(info,false)
                        }else if (totalPage == pageIndex){
                            getView()?.showBrandInfo(info,true)
                        }else if (totalPage == 1){
                            getView()?.showEmpty()
                        }else{//totalPage < pageIndex
                            getView()?.showEmpty()
                        }
                    }else{
                        // Any code other than 0000 only shows the server message, and the page
                        // count and list are left as they are.
                        getView()?.showToast3(info.msg)
                    }
                }
            }
        }
    }

    override fun requestBrandList(showLoading: Boolean) {
        val view = getView()
        // A missing view also restarts from page 1.
        if (view == null || view.getRequestMode() != 3){
            pageIndex = 1
        }
        val map= getParams().apply {
            put("pageIndex",pageIndex.toString())
            put("pageSize",pageSize.toString())
        }
        // The !! makes this throw if the view is gone before the parameters are signed.
        request(getRepository().brandInfo(getView()?.addSignedParams(map)!!), showLoading)
    }


}
