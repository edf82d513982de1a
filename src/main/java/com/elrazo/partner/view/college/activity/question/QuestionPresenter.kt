/*
 * Requests the questions of the view's type in a single page and shows them when the reply code is
 * "0000". Any other code shows the reply's message.
 */
package com.elrazo.partner.view.college.activity.question

import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.model.data.base.BaseResponse
import com.elrazo.partner.model.data.college.QuestionInfoResponse

class QuestionPresenter : BasePresenter<QuestionContract.View>(), QuestionContract.Presenter {

    override fun loadQuestions() {
        val params = params
        // A null uid from the view is put into the map as it is.
        params["questionTypeUid"] = view?.getQuestionTypeUid()
        params["pageIndex"] = "1"
        // Only page 1 with size 50 is asked for, and no later page is ever requested.
        params["pageSize"] = "50"
        request(repository.questionInfo(view!!.addSignedParams(params)))
    }

    override fun handleResponse(response: BaseResponse<*>) {
        if (response is QuestionInfoResponse) {
            response.data?.let {
                if (it.code == "0000") {
                    view?.showQuestions(it)
                } else {
                    view?.showMessage(it.msg)
                }
            }
        }
    }
}
