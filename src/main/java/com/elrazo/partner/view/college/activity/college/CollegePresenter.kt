/*
 * Requests the home-page data with the signed common parameters. A reply code of "0000" sends the
 * page to the view, any other code shows the reply's message, and a reply without data does
 * nothing.
 */
package com.elrazo.partner.view.college.activity.college

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.college.HomePageInfoResponse

class CollegePresenter : BasePresenter<CollegeContract.View>(), CollegeContract.Presenter {

    override fun loadHomePage() {
        // Passes no loading flag, so request uses its own default.
        request(repository.homePageInfo(view!!.addSignedParams(params)))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is HomePageInfoResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.showHomePage(it)
                } else {
                    view?.showMessage(it.msg)
                }
            }
        }
    }
}
