/*
 * Checks the monthly searches of trades and of profit share. search types a yyyyMM month, presses
 * the mine or team button, lets the main looper run and returns the total line. Each call is
 * therefore one query on the same screen, and one screen can be searched repeatedly.
 */
package com.elrazo.partner.presentation.screen.trade

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.income.FenRunSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** P16: the trades and the profit share of a month, of my own merchants and of the team's. */
class TradSearchTest : PresentationTest() {

    private fun search(screen: Activity, month: String, button: Int): String {
        screen.findViewById<EditText>(R.id.et_month).setText(month)
        pause()
        screen.findViewById<View>(button).performClick()
        idle()
        return screen.findViewById<TextView>(R.id.tv_total).text.toString()
    }

    @Test
    fun thePartnerSearchesTheOwnMerchantsTradesOfAMonth() {
        signIn()
        val trades = launch(TradSearchActivity::class.java)
        // Using yesterday's month means the trade is found even on the first day of a month, when
        // today's month would not hold it.
        val month = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyyMM")) // yesterday's: 静安咖啡馆 traded 356.00
        assertEquals("合计：1笔，交易356.00元", search(trades, month, R.id.btn_mine))
        assertEquals("合计：1笔，交易1200.00元", search(trades, "202305", R.id.btn_mine))
        // The same month under the team button finds nothing, which shows that team trades are
        // counted apart from the partner's own.
        assertEquals("合计：0笔，交易0.00元", search(trades, "202305", R.id.btn_team))
    }

    @Test
    fun thePartnerSearchesTheProfitShareOfAMonthDayByDay() {
        signIn()
        val profit = launch(FenRunSearchActivity::class.java)
        assertEquals("合计：1笔，分润1.20元", search(profit, "202305", R.id.btn_mine))
        val days = profit.findViewById<ListView>(R.id.lv_result).adapter
        // One row is listed for the single day of that month with profit share.
        assertEquals(listOf("20230518  1笔  1.20元"), (0 until days.count).map { days.getItem(it) })
    }
}
