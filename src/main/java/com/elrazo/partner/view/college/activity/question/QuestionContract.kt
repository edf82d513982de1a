/*
 * Contract for one question type's list: the view supplies the type uid, and the presenter answers
 * with the questions or with a message.
 */
package com.elrazo.partner.view.college.activity.question

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.college.QuestionInfoResponse

interface QuestionContract {

    interface View : MvpView {
        fun getQuestionTypeUid(): String?
        fun showQuestions(info: QuestionInfoResponse.QuestionInfo)
        fun showMessage(msg: String?)
    }

    interface Presenter : MvpPresenter<View> {
        fun loadQuestions()
    }
}
