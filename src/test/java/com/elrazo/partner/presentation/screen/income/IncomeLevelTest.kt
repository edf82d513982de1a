/*
 * Checks the profit-level screen's summary for the month, and the level list that its architecture
 * button opens.
 */
package com.elrazo.partner.presentation.screen.income

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.income.level.InComeLevelActivity
import com.elrazo.partner.presentation.screen.income.level.LevelArchiteActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** P14: the profit level of the month (amounts in fen) and the levels there are. */
class IncomeLevelTest : PresentationTest() {

    @Test
    fun thePartnerSeesTheProfitLevelAndTheLevels() {
        signIn()
        val level = launch(InComeLevelActivity::class.java)
        // One TextView carries the whole summary: the current level and rate, the month's trade in
        // yuan, and the trade still needed for the next level.
        assertEquals("当前等级：L2（费率0.0008）\n本月交易：18600.00元\n升级到L3（费率0.0010）还需交易：100000.00元",
            level.findViewById<TextView>(R.id.tv_level).text.toString())
        level.findViewById<View>(R.id.btn_architecture).performClick()
        val levels = follow(level, LevelArchiteActivity::class.java).findViewById<ListView>(R.id.lv_level).adapter
        // Row 1 holds L2 with its rate and its monthly trade band.
        assertEquals("L2  费率0.0008  月交易1万至10万元", levels.getItem(1))
    }
}
