/*
 * Checks the income tab of the main screen and the record screen it opens. It covers the hidden
 * amount, the hand-over of the account to withdrawal, and the revenue and expenditure lists on
 * their two tabs.
 */
package com.elrazo.partner.view.income

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentTabHost
import com.androidkun.xtablayout.XTabLayout
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.mine.OfficeAccountResponse
import com.elrazo.partner.utils.BigDecimalUtils
import com.elrazo.partner.view.income.activity.record.RecordDetailActivity
import com.elrazo.partner.view.income.fragment.income.IncomeFragment
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.view.mine.activity.draw.DrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import per.goweii.actionbarex.common.ActionBarCommon

/** A51 the income tab and withdrawal, A52 the revenue / expenditure lists. */
class IncomeTabTest : JobTest() {

    /**
     * Tab index 2 is the income tab. Its fragment is found by the tag 收益, which is also the tab's
     * label, after idle() lets it attach.
     */
    private fun incomeTab(): Pair<MainActivity, View> {
        val main = logIn()
        main.findViewById<FragmentTabHost>(R.id.tabhost).currentTab = 2
        idle()
        return main to (main.supportFragmentManager.findFragmentByTag("收益") as IncomeFragment).requireView()
    }

    @Test
    fun theIncomeTabRevealsTheAmountsAndOpensWithdrawal() {
        val (main, tab) = incomeTab()
        assertNull(tab.findViewById<ActionBarCommon>(R.id.mABC).leftIconView.drawable) // a main tab has no back
        assertEquals(4, tab.findViewById<IRecyclerView>(R.id.mRV).iAdapter.itemCount)
        // The amount stays masked until the eye icon mIV is tapped. It is then compared through
        // the app's own BigDecimalUtils, so the test does not fix the format.
        assertEquals("******", tab.findViewById<TextView>(R.id.mDrawAmount).text.toString())
        tab.findViewById<View>(R.id.mIV).performClick()
        assertEquals(BigDecimalUtils.formatAmount("12580.50"), tab.findViewById<TextView>(R.id.mDrawAmount).text.toString())
        tab.findViewById<View>(R.id.mDraw).performClick()
        val draw = follow(main, DrawActivity::class.java)
        // DrawActivity receives the account under Mine_USER_AMOUNT inside the extra_key bundle.
        // Its useAmount differs from the amount shown on the tab.
        val account = draw.intent.getBundleExtra("extra_key")!!.getSerializable("Mine_USER_AMOUNT") as OfficeAccountResponse.OfficeAccountInfo
        assertEquals("3560.20", account.useAmount)
    }

    @Test
    fun theRecordListsShowRevenueThenExpenditure() {
        val (main, tab) = incomeTab()
        tab.findViewById<ActionBarCommon>(R.id.mABC).rightTextView.performClick()
        val records = follow(main, RecordDetailActivity::class.java)
        assertEquals(4, records.findViewById<IRecyclerView>(R.id.mRV1).iAdapter.itemCount)
        records.findViewById<XTabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
        idle()
        // Tab 1 shows the expenditure list, which is a separate view (mRV2) from the revenue list
        // (mRV1).
        assertEquals(2, records.findViewById<IRecyclerView>(R.id.mRV2).iAdapter.itemCount)
    }
}
