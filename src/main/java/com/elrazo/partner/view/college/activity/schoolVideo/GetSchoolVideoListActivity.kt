/*
 * Lists video tutorials fetched once by GetSchoolVideoListPresenter and opens the detail screen
 * for a tapped row. Refresh and load-more are switched off to match the presenter's single
 * request.
 */
package com.elrazo.partner.view.college.activity.schoolVideo

import androidx.recyclerview.widget.LinearLayoutManager
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.college.SchoolVideoInfoResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.college.adapter.CollegeTitleAdapter
import kotlinx.android.synthetic.main.college_activity_list.*

/**
 * 视频教程列表
 */
class GetSchoolVideoListActivity : BackBaseActivity<GetSchoolVideoListContract.View, GetSchoolVideoListPresenter>(),
    GetSchoolVideoListContract.View {

    // Rows show typeName with typeDesc below it.
    private val adapter = CollegeTitleAdapter<SchoolVideoInfoResponse.SchoolVideoItemInfo>({ it.typeName }, { it.typeDesc })

    override val layoutId: Int
        get() = R.layout.college_activity_list

    override fun createPresenter(): GetSchoolVideoListPresenter? = GetSchoolVideoListPresenter()

    override fun initViews() {
        super.initViews()
        setActionBarTitle("视频教程")
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.setIAdapter(adapter)
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
        // 列表前有两行头部
        adapter.setOnItemClickListener { _, _, position ->
            navigationParams?.putSerializable("COLLEGE_SCHOOL_VIDEO_INFO", adapter.getItem(position - 2))
            NavigationManager.openSchoolVideoDetail(this, navigationParams)
        }
        presenter?.loadVideos()
    }

    override fun showVideos(info: SchoolVideoInfoResponse.SchoolVideoInfo) {
        adapter.setNewData(info.resultList)
        // Only an empty list changes the state view, to empty.
        if (info.resultList.isEmpty()) {
            MultiStateUtils.showEmpty(mMSV)
        }
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }
}
