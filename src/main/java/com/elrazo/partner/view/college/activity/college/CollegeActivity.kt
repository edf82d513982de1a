/*
 * Loads the business-school home page once and fills three plain RecyclerViews (classrooms,
 * question types and videos) from it, each row opening its own detail screen. The reply's nested
 * items are copied into the item types the detail screens read back from the bundle. The service
 * phone from the same reply is kept for the call button, and the two more buttons open the full
 * classroom and video lists.
 */
package com.elrazo.partner.view.college.activity.college

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.college.ClassRoomInfoResponse
import com.elrazo.partner.model.data.college.HomePageInfoResponse
import com.elrazo.partner.model.data.college.QuestionTypeInfoResponse
import com.elrazo.partner.model.data.college.SchoolVideoInfoResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.college.adapter.CollegeTitleAdapter
import kotlinx.android.synthetic.main.college_activity_college.*

/**
 * 商学院首页：课堂、常见问题、视频教程，底部联系客服
 */
class CollegeActivity : BackBaseActivity<CollegeContract.View, CollegePresenter>(), CollegeContract.View {

    // Null until showHomePage runs, so a tap on the call button before the reply arrives passes
    // null under "COLLEGE_PHONE".
    private var servicePhone: String? = null

    override val layoutId: Int
        get() = R.layout.college_activity_college

    override fun createPresenter(): CollegePresenter? = CollegePresenter()

    override fun initViews() {
        super.initViews()
        val title = intentExtras?.getString("HOME_TITLE")
        // A null or blank HOME_TITLE extra falls back to the fixed title.
        setActionBarTitle(if (title.isNullOrBlank()) "商学院" else title)
        // The activity itself listens to all three views, and onMultiClick tells them apart by id.
        mMoreClassRoom.setOnClickListener(this)
        mMoreVideo.setOnClickListener(this)
        mCallTV.setOnClickListener(this)
        // Called after the views are ready, because the reply fills mClassRoomRV, mQuestionRV and
        // mVideoRV.
        presenter?.loadHomePage()
    }

    override fun onMultiClick(v: View) {
        when (v.id) {
            R.id.mMoreClassRoom -> NavigationManager.openClassRoom(this, navigationParams)
            R.id.mMoreVideo -> NavigationManager.openGetSchoolVideoList(this, navigationParams)
            R.id.mCallTV -> {
                navigationParams?.putString("COLLEGE_PHONE", servicePhone)
                NavigationManager.openCall(this, navigationParams)
            }
        }
    }

    override fun showHomePage(info: HomePageInfoResponse.HomePageInfo) {
        servicePhone = info.servicePhone
        // orEmpty turns a missing list into no rows. Each entry is rebuilt as ClassRoomItemInfo
        // because ClassRoomDetailActivity casts its extra to that type.
        val classRooms = info.classroomInfoRes.resultList.orEmpty().map {
            ClassRoomInfoResponse.ClassRoomItemInfo(it.resourceName, it.resourceSuffix, it.resourceTitle, it.resourceUrl, it.showClient, it.sort, it.uploadBy, it.createDate)
        }
        // Rows show resourceTitle, or resourceName when the title is null, with createDate below
        // it.
        bindList(mClassRoomRV, classRooms, { it.resourceTitle ?: it.resourceName }, { it.createDate }) {
            navigationParams?.putSerializable("COLLEGE_CLASS_ROOM_DETAIL_INFO", it)
            NavigationManager.openClassRoomDetail(this, navigationParams)
        }
        // Rebuilt as QuestionTypeItemInfo, which QuestionActivity reads back to get the type's uid
        // for its own request.
        val questionTypes = info.questionTypeRes.resultList.orEmpty().map {
            QuestionTypeInfoResponse.QuestionTypeItemInfo(it.sort, it.typeDesc, it.typeName, it.uid)
        }
        bindList(mQuestionRV, questionTypes, { it.typeName }, { it.typeDesc }) {
            navigationParams?.putSerializable("COLLEGE_QUESTION_TYPE_INFO", it)
            NavigationManager.openQuestion(this, navigationParams)
        }
        // Rebuilt as SchoolVideoItemInfo, the type SchoolVideoDetailActivity casts its extra to.
        val videos = info.getSchoolVideoRes.resultList.orEmpty().map {
            SchoolVideoInfoResponse.SchoolVideoItemInfo(it.id, it.jumpUrl, it.sort, it.typeDesc, it.typeName)
        }
        bindList(mVideoRV, videos, { it.typeName }, { it.typeDesc }) {
            navigationParams?.putSerializable("COLLEGE_SCHOOL_VIDEO_INFO", it)
            NavigationManager.openSchoolVideoDetail(this, navigationParams)
        }
    }

    // Gives the RecyclerView a new layout manager and adapter on every call, so a later
    // showHomePage replaces the rows. These are plain RecyclerViews without header rows, so the
    // click position indexes items directly: position 0 opens items[0].
    private fun <T> bindList(rv: RecyclerView, items: List<T>, title: (T) -> String?, desc: (T) -> String?, onClick: (T) -> Unit) {
        rv.layoutManager = LinearLayoutManager(this)
        val adapter = CollegeTitleAdapter(title, desc)
        adapter.setNewData(items)
        adapter.setOnItemClickListener { _, _, position -> onClick(items[position]) }
        rv.adapter = adapter
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }
}
