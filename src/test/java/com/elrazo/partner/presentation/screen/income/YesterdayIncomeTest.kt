package com.elrazo.partner.presentation.screen.income

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.income.detail.IncomeDetailActivity
import com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** P15: yesterday's profit breakdown and its merchant detail. */
class YesterdayIncomeTest : PresentationTest() {

    @Test
    fun thePartnerSeesYesterdaysProfitAndTheMerchantsBehindIt() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), YesterdayIncomeActivity::class.java).putExtra("incomeFlag", "merchant")
        val income = Robolectric.buildActivity(YesterdayIncomeActivity::class.java, intent).setup().get().also { idle() }
        assertEquals("1.56", income.findViewById<TextView>(R.id.tv_mer_income_amount).text.toString())
        assertEquals("120.00", income.findViewById<TextView>(R.id.tv_recommend_income_amount).text.toString())
        income.findViewById<View>(R.id.tv_recommend_income_detail).performClick()
        assertEquals("推荐分润详情没有数据", lastToast())
        pause()
        income.findViewById<View>(R.id.tv_mer_income_detail).performClick()
        val detail = follow(income, IncomeDetailActivity::class.java)
        assertEquals(2, detail.findViewById<ListView>(R.id.lv_incomedetail).adapter.count)
    }
}
