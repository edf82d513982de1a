/*
 * Requests the video list as a single page of up to 50 and shows it when the reply code is "0000";
 * any other code shows the reply's message.
 */
package com.elrazo.partner.view.college.activity.schoolVideo

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.college.SchoolVideoInfoResponse

class GetSchoolVideoListPresenter : BasePresenter<GetSchoolVideoListContract.View>(), GetSchoolVideoListContract.Presenter {

    override fun loadVideos() {
        val params = params
        params["pageIndex"] = "1"
        params["pageSize"] = "50"
        // view!! requires an attached view when the request is built.
        request(repository.schoolVideoInfo(view!!.addSignedParams(params)))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is SchoolVideoInfoResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.showVideos(it)
                } else {
                    view?.showMessage(it.msg)
                }
            }
        }
    }
}
