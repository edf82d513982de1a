package com.elrazo.partner.view.partner

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentTabHost
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.home.activity.header.hbgl.HbglActivity
import com.elrazo.partner.view.partner.fragment.partner2.Partner2Fragment
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A26 the partner tab, A27 the partner list. */
class PartnerTest : JobTest() {

    private fun partnerTab(): Pair<com.elrazo.partner.view.main.activity.main.MainActivity, Partner2Fragment> {
        val main = logIn()
        main.findViewById<FragmentTabHost>(R.id.tabhost).currentTab = 1
        idle()
        return main to main.supportFragmentManager.findFragmentByTag("伙伴") as Partner2Fragment
    }

    @Test
    fun thePartnerTabCountsDirectAndTeamPartners() {
        val (_, tab) = partnerTab()
        val root = tab.requireView()
        assertEquals("3", root.findViewById<TextView>(R.id.mMinePartnerNum).text.toString())
        assertEquals("1", root.findViewById<TextView>(R.id.mTeamPartnerNum).text.toString())
    }

    @Test
    fun aRefreshWhileTheTeamCountLoadsKeepsEachCountInItsPlace() {
        val (_, tab) = partnerTab()
        // replies come back through the main thread's queue, as on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        tab.refreshData()
        shadowOf(Looper.getMainLooper()).runOneTask() // the direct count arrives and asks for the team count
        tab.refreshData() // the tab shows again before the team count is back
        idle()
        val root = tab.requireView()
        assertEquals("3", root.findViewById<TextView>(R.id.mMinePartnerNum).text.toString())
        assertEquals("1", root.findViewById<TextView>(R.id.mTeamPartnerNum).text.toString())
    }

    @Test
    fun directPartnersOpenAsAList() {
        val (main, tab) = partnerTab()
        tab.requireView().findViewById<android.view.View>(R.id.mMinePartner).performClick()
        val list = follow(main, HbglActivity::class.java)
        val rv = list.findViewById<com.aspsine.irecyclerview.IRecyclerView>(R.id.mRV)
        assertEquals(3, rv.iAdapter.itemCount)
        // opened for a period, as a statistics page hands it: this month's (none, all joined in 2023), 全部 all three
        for ((period, count) in listOf("3" to 0, "0" to 3)) {
            val opened = launch(HbglActivity::class.java, Bundle().apply { putString("COMMON_STATISTICAL_FRAGMENT_SEARCH_TYPE", period) })
            assertEquals(count, opened.findViewById<com.aspsine.irecyclerview.IRecyclerView>(R.id.mRV).iAdapter.itemCount)
        }
    }
}
