/*
 * Lists the questions of one question type and opens the answer screen for a tapped question. The
 * type comes from the intent extras, and QuestionPresenter reads its uid through
 * getQuestionTypeUid, so typeInfo has to be set before loadQuestions. The list is fetched once,
 * with no refresh and no paging.
 */
package com.elrazo.partner.view.college.activity.question

import androidx.recyclerview.widget.LinearLayoutManager
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.college.QuestionInfoResponse
import com.elrazo.partner.model.data.college.QuestionTypeInfoResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.college.adapter.CollegeTitleAdapter
import kotlinx.android.synthetic.main.college_activity_list.*

/**
 * 某一类常见问题（"COLLEGE_QUESTION_TYPE_INFO"）的问题列表
 */
class QuestionActivity : BackBaseActivity<QuestionContract.View, QuestionPresenter>(), QuestionContract.View {

    private var typeInfo: QuestionTypeInfoResponse.QuestionTypeItemInfo? = null
    // Rows show questionDesc with an empty description line.
    private val adapter = CollegeTitleAdapter<QuestionInfoResponse.QuestionItemInfo>({ it.questionDesc }, { "" })

    override val layoutId: Int
        get() = R.layout.college_activity_list

    override fun createPresenter(): QuestionPresenter? = QuestionPresenter()

    override fun initViews() {
        super.initViews()
        typeInfo = intentExtras?.getSerializable("COLLEGE_QUESTION_TYPE_INFO") as QuestionTypeInfoResponse.QuestionTypeItemInfo?
        setActionBarTitle(typeInfo?.typeName ?: "常见问题")
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.setIAdapter(adapter)
        // Refresh and load-more are off because the presenter only ever asks for page 1.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        // 列表前有两行头部
        adapter.setOnItemClickListener { _, _, position ->
            navigationParams?.putSerializable("COLLEGE_QUESTION_INFO", adapter.getItem(position - 2))
            NavigationManager.openQuestionDetail(this, navigationParams)
        }
        // Runs last, after typeInfo has been read from the extras.
        presenter?.loadQuestions()
    }

    override fun getQuestionTypeUid(): String? = typeInfo?.uid

    override fun showQuestions(info: QuestionInfoResponse.QuestionInfo) {
        adapter.setNewData(info.resultList)
        // An empty list switches the state view to empty; otherwise the state view is left as it
        // is.
        if (info.resultList.isEmpty()) {
            MultiStateUtils.showEmpty(mMSV)
        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }
}
