/*
 * Checks the profit breakdown screen in its "merchant" (yesterday) and "sum" (total) modes and the
 * detail list behind merchant profit. It also checks the monthly counts of merchants and partners
 * who joined.
 */
package com.elrazo.partner.presentation.screen.income

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.income.detail.IncomeDetailActivity
import com.elrazo.partner.presentation.screen.income.merchantcount.MerchantCountActivity
import com.elrazo.partner.presentation.screen.income.partnercount.PartnerCountActivity
import com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** P15: the profit breakdown (yesterday's and in total) and the merchants and partners who joined, month by month. */
class YesterdayIncomeTest : PresentationTest() {

    /**
     * The mode goes in a plain "incomeFlag" extra rather than the "extra_key" bundle that launch()
     * uses, so the activity is built here.
     */
    private fun income(flag: String) = Robolectric.buildActivity(YesterdayIncomeActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), YesterdayIncomeActivity::class.java).putExtra("incomeFlag", flag)).setup().get().also { idle() }

    /**
     * Reads merchant, recommendation and activation profit, in that order.
     */
    private fun amounts(screen: YesterdayIncomeActivity) = listOf(R.id.tv_mer_income_amount, R.id.tv_recommend_income_amount,
        R.id.tv_active_income_amount).map { screen.findViewById<TextView>(it).text.toString() }

    @Test
    fun thePartnerSeesYesterdaysProfitAndTheMerchantsBehindIt() {
        signIn()
        val income = income("merchant")
        // yesterday: 静安咖啡馆's trade of 356.00, which earned 0.36
        assertEquals(listOf("0.36", "0.00", "0.00"), amounts(income))
        income.findViewById<View>(R.id.tv_recommend_income_detail).performClick()
        // A recommendation total of 0.00 shows a no-data toast and starts nothing, so the follow()
        // below still finds the merchant detail.
        assertEquals("推荐分润详情没有数据", lastToast())
        // pause() lets the merchant-detail tap right after this count instead of being dropped as
        // a repeat.
        pause()
        income.findViewById<View>(R.id.tv_mer_income_detail).performClick()
        val detail = follow(income, IncomeDetailActivity::class.java)
        // Builds the row straight from the adapter, so no layout pass is needed to read it.
        val row = detail.findViewById<ListView>(R.id.lv_incomedetail).let { it.adapter.getView(0, null, it) }
        assertEquals(listOf("静安咖啡馆", "356.00", "+0.36"), listOf(R.id.tv_shopname, R.id.tv_tradeamount, R.id.tv_incomeamount).map { row.findViewById<TextView>(it).text.toString() })
        // in total: the activation reward too
        assertEquals(listOf("1.56", "120.00", "99.00"), amounts(income("sum")))
    }

    @Test
    fun theMerchantsAndPartnersWhoJoinedEachMonth() {
        signIn()
        val merchants = launch(MerchantCountActivity::class.java)
        assertEquals(View.VISIBLE, merchants.findViewById<View>(R.id.tv_nodata).visibility) // no QPOS merchants
        // tv_pos switches the list to POS merchants grouped by month.
        merchants.findViewById<View>(R.id.tv_pos).performClick()
        idle()
        val months = merchants.findViewById<ExpandableListView>(R.id.expand_lv_merchant).expandableListAdapter
        // Three months, with 2, 1 and 1 merchants joining.
        assertEquals(listOf(2, 1, 1), (0 until months.groupCount).map { months.getChildrenCount(it) })
        val partners = launch(PartnerCountActivity::class.java).findViewById<ExpandableListView>(R.id.expand_lv_merchant).expandableListAdapter
        // The partner screen uses the same list id, with 1, 2 and 1 partners per month.
        assertEquals(listOf(1, 2, 1), (0 until partners.groupCount).map { partners.getChildrenCount(it) })
    }
}
