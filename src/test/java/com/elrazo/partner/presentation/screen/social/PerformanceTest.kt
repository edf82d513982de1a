/*
 * Tests the value-added referral screens as a signed-in partner. The views helper flattens a view
 * tree, so the month dialog's NumberPickers and its confirm text can be found without ids. The
 * first test picks a month and checks that its four figures refresh. The second test first sets a
 * pay password, which the withdrawal later enters, and then lists the clients and withdraws
 * 100.00. It checks that the balance drops from 480.00 to 380.00 and that the withdrawal heads the
 * commission details.
 */
package com.elrazo.partner.presentation.screen.social

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.certification.WithDrawSetPwdActivity
import com.elrazo.partner.presentation.screen.social.addvalue.NewAddValueActivity
import com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger.ClientManagerActivity
import com.elrazo.partner.presentation.screen.social.addvalue.mycommission.MyCommissionActivity
import com.elrazo.partner.presentation.screen.social.addvalue.performance.PerformanceQueryActivity
import com.elrazo.partner.presentation.screen.social.addvalue.withdraw.MyCommWithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** P26: the credit-card referrals of the value-added service: customers, performance by month, commissions and their withdrawal. */
class PerformanceTest : PresentationTest() {

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Returns v followed by all its descendants in depth-first order; a view that is not a group
     * gives only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun thePartnerPicksAMonthOfTheReferralPerformance() {
        signIn()
        val performance = launch(PerformanceQueryActivity::class.java)
        // Before any month is picked, the current month shows 0 and a note that its data appears
        // only at month end.
        assertEquals("0", text(performance, R.id.tv_amount1))
        assertEquals("注:本月数据月底才能查看", text(performance, R.id.tv_amount2))
        pause()
        performance.findViewById<View>(R.id.img_date).performClick()
        val picker = views(lastDialog()!!.window!!.decorView)
        // Destructuring takes the first two NumberPickers in tree order as year and month; any
        // further picker is ignored.
        val (year, month) = picker.filterIsInstance<NumberPicker>()
        // The listeners are called directly through the shadow, because setting a picker's value
        // does not fire onValueChange.
        shadowOf(year).onValueChangeListener.onValueChange(year, year.value, 2023)
        shadowOf(month).onValueChangeListener.onValueChange(month, month.value, 5)
        // The confirm button is found by its text among all the TextViews in the dialog.
        picker.filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
        idle()
        assertEquals(listOf("5", "3", "120.00", "360.00"),
            listOf(R.id.tv_amount1, R.id.tv_amount2, R.id.tv_amount3, R.id.tv_amount4).map { text(performance, it) })
    }

    @Test
    fun thePartnerSeesTheCustomersAndWithdrawsTheCommission() {
        signIn()
        val setPwd = launch(WithDrawSetPwdActivity::class.java) // the pay password, set once
        setPwd.findViewById<EditText>(R.id.et_drawpwd_first).setText("135790")
        setPwd.findViewById<EditText>(R.id.et_drawpwd_ensure).setText("135790")
        pause()
        setPwd.findViewById<View>(R.id.btn_next).performClick()
        idle()
        val service = launch(NewAddValueActivity::class.java)
        assertEquals("增值余额￥480.00", text(service, R.id.tv_balance))
        service.findViewById<View>(R.id.btn_client).performClick()
        val clients = follow(service, ClientManagerActivity::class.java)
        // The count comes from the adapter's data, so the list needs no layout.
        assertEquals(5, (clients.findViewById<RecyclerView>(R.id.rv_client_manager).adapter as BaseQuickAdapter<*, *>).data.size)
        service.findViewById<View>(R.id.btn_commission).performClick()
        val commission = follow(service, MyCommissionActivity::class.java)
        commission.findViewById<View>(R.id.btn_withdraw).performClick()
        val withdraw = follow(commission, MyCommWithdrawActivity::class.java)
        withdraw.findViewById<EditText>(R.id.et_amount).setText("100")
        withdraw.findViewById<EditText>(R.id.et_pay_pwd).setText("135790")
        withdraw.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        assertEquals("提现申请已提交，到账100.00元", lastToast())
        assertEquals("增值余额￥380.00", text(launch(NewAddValueActivity::class.java), R.id.tv_balance))
        // The details list lives in the screen's first fragment, so the activity is cast to
        // FragmentActivity to reach supportFragmentManager.
        val details = (launch(MyCommissionActivity::class.java) as FragmentActivity).supportFragmentManager.fragments[0].view!!
        val rows = details.findViewById<ListView>(R.id.lv_commission).adapter
        // Each row's text is cut after its first double space, so only the type and the signed
        // amount are compared. The new withdrawal comes first, above the earlier commission
        // income.
        assertEquals(listOf("提现  -100.00", "办卡佣金  +160.00"), (0..1).map { rows.getItem(it).toString().substringAfter("  ") })
    }
}
