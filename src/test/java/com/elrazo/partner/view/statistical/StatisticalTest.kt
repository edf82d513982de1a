package com.elrazo.partner.view.statistical

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.statistical.fragment.statistical.StatisticalFragment
import com.elrazo.partner.view.statistical.fragment.trade.TradeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** B48: the statistics dashboards (hosted nowhere in the program: the fragment is put in a plain activity). */
class StatisticalTest : JobTest() {

    private fun <F : Fragment> show(fragment: F): F {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    @Test
    fun theStatisticsDashboardOpensOnTheTradeTotals() {
        logIn()
        val dashboard = show(StatisticalFragment())
        val trade = dashboard.childFragmentManager.fragments.filterIsInstance<TradeFragment>().single().requireView()
        assertEquals("62笔", trade.findViewById<TextView>(R.id.mTotalTradeNum).text.toString())
        assertEquals("140笔", trade.findViewById<TextView>(R.id.mMineTradeNum).text.toString())
    }
}
