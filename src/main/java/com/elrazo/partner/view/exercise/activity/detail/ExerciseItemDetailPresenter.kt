/*
 * Loads one activity's detail and routes the answer to the view. loadDetail adds the code and
 * paging values to the base params, has the view sign them, and passes the call to the base
 * request. handleResponse sends data whose code is "0000" to showDetail and the message of any
 * other code to showError.
 */
package com.elrazo.partner.view.exercise.activity.detail

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.home.hdcx.ActiveDetailResponse

class ExerciseItemDetailPresenter : BasePresenter<ExerciseItemDetailContract.View>(), ExerciseItemDetailContract.Presenter {
    private var pageIndex = 1
    /**
     * pageIndex and pageSize are never changed here, so each request asks for page 1 of 10.
     */
    private var pageSize = 10

    override fun handleResponse(response: BaseResponse<*>) {
        when (response) {
            is ActiveDetailResponse -> {
           // When a detail response arrives with null data, neither view method is called.
           response.data?.run{
               if (this.code=="0000"){
                   //请求成功
                   this@ExerciseItemDetailPresenter.getView()?.showDetail(this)
               }else{//请求出错
                   this@ExerciseItemDetailPresenter.getView()?.showError(this.msg)
               }
           }
            }
        }
    }

    override fun loadDetail(showDialog: Boolean) {
        val map = params
        map["activeCode"] = this.getView()?.getActiveCode()
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()
        val call = repository.activeDetail(this.getView()?.addSignedParams(map)!!)
        request(call, showDialog)
    }


}
