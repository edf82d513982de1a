/*
 * Hosts StatisticalFragment in a bare AppCompatActivity through show(), then reaches its
 * dashboards as child fragments found by class. The trade dashboard is found directly; the
 * terminal and merchant ones are found after the fragment's ViewPager is moved to their page. Each
 * test reads counts from TextViews, may switch the period with a TagFlowLayout tag, and compares
 * them with the data of the logged-in account.
 */
package com.elrazo.partner.view.statistical

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.rows
import com.elrazo.partner.view.statistical.fragment.merchant.MerchantFragment
import com.elrazo.partner.view.statistical.fragment.statistical.StatisticalFragment
import com.elrazo.partner.view.statistical.fragment.terminal.TerminalFragment
import com.elrazo.partner.view.statistical.fragment.trade.TradeFragment
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** B48: the statistics dashboards (hosted nowhere in the program: the fragment is put in a plain activity). */
class StatisticalTest : JobTest() {

    private fun <F : Fragment> show(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // android.R.id.content is the activity's content root, and commitNow runs the transaction
        // at once, so the fragment's view exists when show() returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun android.view.View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theTradeDashboardShowsTheAccountsOwnAndItsTeamsTradesOfTheChosenPeriod() {
        // the service office: its own merchants trade nothing; its direct partner 张伟's merchants traded twice
        logIn("13900000002")
        val dashboard = show(StatisticalFragment())
        // single() fails unless exactly one TradeFragment is attached, so a missing or doubled
        // dashboard is caught here.
        val trade = dashboard.childFragmentManager.fragments.filterIsInstance<TradeFragment>().single().requireView()
        assertEquals("2笔", trade.text(R.id.mTotalTradeNum))
        assertEquals("0笔", trade.text(R.id.mMineTradeNum))
        assertEquals("2笔", trade.text(R.id.mTeamTradeNum))
        trade.findViewById<TagFlowLayout>(R.id.mTFL).getChildAt(1).performClick() // 今日
        // The team's two trades fall outside today, so switching the period drops the total from
        // 2笔 to 0笔.
        assertEquals("0笔", trade.text(R.id.mTotalTradeNum))
    }

    @Test
    fun theTerminalDashboardShowsTheTerminalsInStockOfTheAccountAndItsTeam() {
        logIn()
        val dashboard = show(StatisticalFragment())
        dashboard.requireView().findViewById<ViewPager>(R.id.mVP).currentItem = 3 // 终端统计
        // ViewPager only creates fragments for the current page and its offscreen neighbours, so
        // the looper is idled after the move before TerminalFragment is looked up.
        idle()
        // The total is the account's own count plus the team's: 4 + 0 = 4.
        val terminals = dashboard.childFragmentManager.fragments.filterIsInstance<TerminalFragment>().single().requireView()
        // team first, then the total and the account's own: 4 of its 6 terminals are in stock
        assertEquals(listOf("团队终端" to "0", "终端总数" to "4", "我的终端" to "4"),
            terminals.findViewById<IRecyclerView>(R.id.mRV).rows().map { it.text(R.id.mTV1) to it.text(R.id.mTV2) })
    }

    @Test
    fun theMerchantDashboardCountsTheMerchantsOfTheAccountAndItsTeam() {
        logIn()
        val dashboard = show(StatisticalFragment())
        dashboard.requireView().findViewById<ViewPager>(R.id.mVP).currentItem = 4 // 商户统计
        idle()
        val merchants = dashboard.childFragmentManager.fragments.filterIsInstance<MerchantFragment>().single().requireView()
        // Tag 0 widens the period before counting, and the total is again own plus team: 3 + 1 =
        // 4.
        merchants.findViewById<TagFlowLayout>(R.id.mTFL).getChildAt(0).performClick() // 全部
        // its own three, and one that its partner 王芳 entered
        assertEquals(listOf("4人", "3人", "1人"), listOf(R.id.mMerchantTotal, R.id.mMerchantMine, R.id.mMerchantTeam).map { merchants.text(it) })
    }
}
