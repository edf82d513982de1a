package com.elrazo.partner.presentation.screen.trade

import android.view.View
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** P16: this month's trades of my own merchants. */
class TradSearchTest : PresentationTest() {

    @Test
    fun thePartnerSearchesTheOwnMerchantsTradesOfTheMonth() {
        signIn()
        val search = launch(TradSearchActivity::class.java)
        search.findViewById<View>(R.id.btn_mine).performClick()
        idle()
        assertEquals("合计：2笔，交易1556.00元", search.findViewById<TextView>(R.id.tv_total).text.toString())
    }
}
