/*
 * Walks the activity screens against the logged-in test server: training camp, activity centre,
 * activity progress and ranking. Each test checks list sizes and what each tap opens. activities()
 * and standardProgress() build the shared start. standardProgress takes the second entry of the
 * activity centre's data, hands it to the standard activity screen and follows its award link. The
 * progress tests set a date with pickDate, then search or pull to refresh. Counts are the data
 * rows plus the list's four own rows.
 */
package com.elrazo.partner.view.home

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.hdcx.ActiveListResponse
import com.elrazo.partner.view.exercise.activity.detail.ExerciseItemDetailActivity
import com.elrazo.partner.view.exercise.activity.exercise.ExerciseListActivity
import com.elrazo.partner.view.home.activity.header.hdcx.HdcxActivity
import com.elrazo.partner.view.home.activity.header.hdgz.dbhd.DbhdActivity
import com.elrazo.partner.view.home.activity.header.hdgz.kthd.KthdActivity
import com.elrazo.partner.view.home.activity.header.hdjd.dbjd.DbjdActivity
import com.elrazo.partner.view.home.activity.header.hdjd.ktjd.KtjdActivity
import com.elrazo.partner.view.home.activity.ranking.RankingActivity
import com.elrazo.partner.view.home.fragment.header.hdjd.dbjd.standard.StandardFragment
import com.elrazo.partner.view.home.fragment.header.hdjd.ktjd.pass.PassFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A32–A36: training camp and activities. */
class CampaignsTest : HomeJobTest() {

    private fun activities(): HdcxActivity {
        logIn()
        return launch(HdcxActivity::class.java, Bundle().apply { putString("HOME_TITLE", "活动中心") })
    }

    @Test
    fun theTrainingCampListsActivitiesAndOpensOne() {
        logIn()
        val list = launch(ExerciseListActivity::class.java, Bundle().apply { putString("HOME_TITLE", "训练营") })
        val rows = list.findViewById<RecyclerView>(R.id.mRV)
        assertEquals(2 + 4, laidOut(rows).adapter!!.itemCount) // 2 activities and the list's own rows
        // Position 2 is the first activity, since positions 0 and 1 are the list's header rows;
        // the same holds for the taps below.
        tap(rows, 2)
        val detail = follow(list, ExerciseItemDetailActivity::class.java)
        assertTrue(shows(detail, "联盟POS")) // the business of the activity's rewards
    }

    @Test
    fun anActivityOpensItsDetail() {
        val screen = activities()
        val rows = screen.findViewById<RecyclerView>(R.id.mRV)
        assertEquals(2 + 4, laidOut(rows).adapter!!.itemCount)
        tap(rows, 2)
        val detail = follow(screen, KthdActivity::class.java)
        assertTrue(shows(detail, "激活返现"))
        assertEquals(1 + 4, laidOut(detail.findViewById<RecyclerView>(R.id.mRV)).adapter!!.itemCount) // its detail picture
    }

    @Test
    fun activityProgressListsTheOpenedTerminals() {
        val screen = activities()
        tap(screen.findViewById(R.id.mRV), 2) // 激活返现, AC01
        val detail = follow(screen, KthdActivity::class.java)
        // findViewsWithText matches any view whose text contains the phrase, ignoring case.
        // single() fails if the phrase appears nowhere or more than once, which pins the tap to
        // one bar.
        val words = ArrayList<View>().also { detail.window.decorView.findViewsWithText(it, "活动进度", View.FIND_VIEWS_WITH_TEXT) }
        (words.single().parent as View).performClick() // the words are not clickable: the tap reaches the bar
        val progress = follow(detail, KtjdActivity::class.java)
        // The code of the tapped activity must reach the progress screen, or its lists would
        // search for another activity.
        assertEquals("AC01", progress.getActiveCode())
        val list = shownFragment<PassFragment>(progress).requireView().findViewById<RecyclerView>(R.id.mRV)
        assertEquals(0 + 4, list.adapter!!.itemCount) // none opened today
        pickDate(progress.findViewById(R.id.mStartTime), 2023, 5, 1)
        progress.findViewById<View>(R.id.mSeek).performClick()
        // list.adapter is read again after the search, so the check holds whether the fragment
        // refills its adapter or sets a new one.
        assertEquals(1 + 4, list.adapter!!.itemCount) // SN10000001, activated
        assertTrue(shows(progress, "SN10000001"))
    }

    @Test
    fun theRankingShowsMyPlace() {
        logIn()
        // The ranking is opened directly with an activity code, not through the activity list.
        val ranking = launch(RankingActivity::class.java, Bundle().apply { putString("Kthd_ACTIVE_CODE", "AC02") })
        assertEquals("张*", ranking.findViewById<TextView>(R.id.mCurrentName).text.toString())
        assertEquals("第 2 名", ranking.findViewById<TextView>(R.id.mOrderPositionTV).text.toString())
    }

    /** The progress screen of the standard activity (the second in the list), from its award link. */
    private fun standardProgress(): DbjdActivity {
        val list = activities().findViewById<IRecyclerView>(R.id.mRV)
        laidOut(list)
        // data[1] indexes the adapter's own data, which does not count the header rows. This
        // differs from the adapter positions tapped elsewhere, where the second activity would be
        // position 3.
        val item = (list.iAdapter as BaseQuickAdapter<*, *>).data[1] as ActiveListResponse.ActivateItemInfo
        // The list's item is passed whole as a Serializable under Hdcx_DBHD instead of tapping its
        // row.
        val screen = launch(DbhdActivity::class.java, Bundle().apply { putSerializable("Hdcx_DBHD", item) })
        screen.findViewById<View>(R.id.mAward).performClick()
        return follow(screen, DbjdActivity::class.java)
    }

    @Test
    fun aStandardActivityLeadsToItsProgress() {
        val progress = standardProgress()
        val rows = shownFragment<StandardFragment>(progress).requireView().findViewById<RecyclerView>(R.id.mRV)
        pickDate(progress.findViewById(R.id.mStartTime), 2023, 5, 1)
        progress.findViewById<View>(R.id.mSeek).performClick()
        assertEquals(1 + 4, rows.adapter!!.itemCount) // SN10000001 reached the standard, on 2023-06-10
    }

    /** Pulls the list down past its refresh header and lets go. */
    private fun pull(list: IRecyclerView) {
        laidOut(list)
        // Three events share down time and event time 0. A move at y 0 sets the start, a move to y
        // 800 drags the header down, and the release at 800 lets go.
        for ((action, y) in listOf(MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_UP to 800f)) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        }
        // Called after the release so work posted by the refresh runs before the checks.
        idle()
    }

    @Test
    fun refreshingTheProgressWithTheStartAfterTheEndStopsWithAMessage() {
        val progress = standardProgress()
        val rows = shownFragment<StandardFragment>(progress).requireView().findViewById<IRecyclerView>(R.id.mRV)
        pickDate(progress.findViewById(R.id.mEndTime), 2023, 5, 1) // before the start, today
        pull(rows)
        assertEquals("起始日期不能大于结束日期", lastToast())
        // The refresh must also end: isRefreshing false shows the header was put back after the
        // refusal, not left refreshing.
        assertFalse(rows.isRefreshing)
    }
}
