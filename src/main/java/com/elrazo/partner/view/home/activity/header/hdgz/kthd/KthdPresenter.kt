/*
 * Loads one activity's detail. loadData puts the view's activeCode and fixed paging values into
 * the params, signs them through the view and passes the observable to the base request.
 * handleResponse then sends the body to showDetail or showError.
 */
package com.elrazo.partner.view.home.activity.header.hdgz.kthd

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveDetailResponse

class KthdPresenter: BasePresenter<KthdContract.View>(), KthdContract.Presenter {

    /**
     * Paging stays at page 1 with size 10, because nothing here changes these values.
     */
    private var pageIndex: Int=1
    private var pageSize: Int=10


    override fun handleResponse(response: BaseResponse<*>) {
        when(response){
            is ActiveDetailResponse->{
                val body=response.data
                if (body!=null){
                    // "0000" is the success code. Any other code sends body.msg to showError, and
                    // a null body is ignored.
                    if (body.code == "0000") {
                        val it = getView()
                        it?.showDetail(body)
                    } else {
                        getView()?.showError(body.msg)
                    }
                }

            }
            else -> {}
        }
    }

    override fun loadData(isRefresh: Boolean) {
        val params =getParams()
        params["activeCode"] = getView()?.getActiveCode()
        params["pageIndex"]=pageIndex.toString()
        params["pageSize"]=pageSize.toString()
        // The view both signs the params and must be attached, because of the non-null assertion
        // on the signed result.
        val mMerchandiseObservable=getRepository().activeDetail(getView()?.addSignedParams(params)!!)
        request(mMerchandiseObservable,isRefresh)
    }



}
