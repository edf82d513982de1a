/*
 * Exercises the partner's terminal list against the test server: unbinding a terminal, narrowing
 * one terminal's trades to a picked start day, and binding a new serial number through the list's
 * action-bar button. Terminal data is read from the BaseQuickAdapter's data list, not from row
 * views, so checks see each item's model even when its row is not laid out. bindNew calls logIn
 * itself, so the binding tests call it in place of logIn. It idles after confirming so the server
 * reply is handled before the test reads toasts or started screens.
 */
package com.elrazo.partner.view.report

import android.view.View
import android.widget.EditText
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.business.StockDetailResponse
import com.elrazo.partner.model.data.report.GZJHZMerchantOrderResponse
import com.elrazo.partner.view.rows
import com.elrazo.partner.view.report.activity.result.MerchantInNetResultActivity
import com.elrazo.partner.view.report.activity.terminalBindList.MyTerminalListActivity
import com.elrazo.partner.view.report.activity.terminalBindList.bindTerminal.TerminalBindNewActivity
import com.elrazo.partner.view.report.activity.terminalBindList.transactionDetail.TerminalTransactionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import per.goweii.actionbarex.common.ActionBarCommon

/** B42: my terminals. */
class MyTerminalTest : JobTest() {

    /**
     * Every adapter item is cast to StockDetailItemInfo; an item of another type would fail the
     * test with a ClassCastException.
     */
    private fun terminals(list: MyTerminalListActivity) =
        (list.findViewById<IRecyclerView>(R.id.mRV).iAdapter as BaseQuickAdapter<*, *>).data.map { it as StockDetailResponse.StockDetailItemInfo }

    @Test
    fun aBoundTerminalIsUnbound() {
        logIn()
        val list = launch(MyTerminalListActivity::class.java)
        val rv = list.findViewById<IRecyclerView>(R.id.mRV)!!
        // A fixed 480×4000 size makes the RecyclerView lay out and create child views. Without
        // this layout pass getChildAt would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 4000)
        // getChildAt counts laid-out child views, which need not match adapter positions.
        rv.getChildAt(2).findViewById<View>(R.id.mUnbind).performClick()
        idle()
        lastDialog()!!.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        // The adapter data is read again after the unbind. The first item keeps its serial, but
        // its merchant code must now be gone.
        val first = (rv.iAdapter as BaseQuickAdapter<*, *>).data[0] as StockDetailResponse.StockDetailItemInfo
        assertEquals("SN10000001", first.productSN)
        // The elvis treats a null merCode like an empty one, so either form of an unbound terminal
        // passes.
        assertEquals("", first.merCode ?: "")
    }

    @Test
    fun aTerminalsTradesAreThoseOfTheChosenDays() {
        logIn()
        val list = launch(MyTerminalListActivity::class.java)
        list.findViewById<IRecyclerView>(R.id.mRV).rows()[0].findViewById<View>(R.id.mDetils).performClick() // SN10000001, which traded on 2023-05-18
        val trades = follow(list, TerminalTransactionDetailActivity::class.java)
        fun shown() = (trades.findViewById<IRecyclerView>(R.id.mRV).iAdapter as BaseQuickAdapter<*, *>).data
            .map { (it as GZJHZMerchantOrderResponse.GZJHZMerchantOrderItemInfo).referenceNo }
        // Before any day is picked the screen searches only the current day, and this terminal has
        // no trades then.
        assertEquals(listOf<String>(), shown()) // today's
        // Picking a start day runs a new search from that day through today, so the older trade's
        // reference number now appears.
        pickDate(trades.findViewById(R.id.mLegalStartTime), 2023, 5, 18) // picked: the screen searches from that day to today
        assertEquals(listOf("R000123"), shown()) // from 2023-05-18 to today
    }

    /** Types [sn] on the new-binding screen opened from the list's 新增绑定 and confirms it. */
    private fun bindNew(sn: String): TerminalBindNewActivity {
        logIn()
        val list = launch(MyTerminalListActivity::class.java)
        // The action bar's right-hand text is the entry to the new-binding screen.
        list.findViewById<ActionBarCommon>(R.id.mABC).rightTextView.performClick()
        val bind = follow(list, TerminalBindNewActivity::class.java)
        bind.findViewById<EditText>(R.id.mTerminalSN).setText(sn)
        bind.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        return bind
    }

    @Test
    fun aNewTerminalIsBoundToTheAccount() {
        val bind = bindNew("SN30000001")
        follow(bind, MerchantInNetResultActivity::class.java)
        // A freshly launched list is expected to put the newly bound serial first.
        assertEquals("SN30000001", terminals(launch(MyTerminalListActivity::class.java)).first().productSN)
    }

    @Test
    fun aTerminalBoundToAMerchantIsRefusedAndStaysBound() {
        // This serial is already tied to a merchant. The server refuses it with a toast naming the
        // serial, and the list keeps its merchant code.
        bindNew("SN10000001")
        assertEquals("终端已绑定：SN10000001", lastToast())
        val sn = terminals(launch(MyTerminalListActivity::class.java)).first { it.productSN == "SN10000001" }
        assertEquals("M20230001", sn.merCode)
    }
}
