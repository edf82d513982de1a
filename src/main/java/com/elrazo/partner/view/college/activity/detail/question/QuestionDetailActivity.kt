/*
 * Shows one question and its answer from the QuestionItemInfo that QuestionActivity puts in the
 * extras. It has no presenter and makes no request.
 */
package com.elrazo.partner.view.college.activity.detail.question

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.base.BasePresenter
import com.elrazo.partner.base.MvpView
import com.elrazo.partner.model.data.college.QuestionInfoResponse
import kotlinx.android.synthetic.main.college_activity_question_detail.*

/**
 * 常见问题的解答（"COLLEGE_QUESTION_INFO"）
 */
class QuestionDetailActivity : BackBaseActivity<MvpView, BasePresenter<MvpView>>() {

    override val layoutId: Int
        get() = R.layout.college_activity_question_detail

    override fun createPresenter(): BasePresenter<MvpView>? = null

    override fun initViews() {
        super.initViews()
        setActionBarTitle("问题详情")
        // The nullable cast leaves info null when the extra is missing, and both text views then
        // receive null.
        val info = intentExtras?.getSerializable("COLLEGE_QUESTION_INFO") as QuestionInfoResponse.QuestionItemInfo?
        mQuestionTV.text = info?.questionDesc
        mAnswerTV.text = info?.questionAnswer
    }
}
