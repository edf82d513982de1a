/*
 * Covers withdrawing from the earnings tab and the withdrawal, expenditure and earnings records,
 * each checked against the stub server's data. openDraw signs in, switches to the earnings tab and
 * taps its withdraw button. The other tests launch their record screens directly and find rows by
 * the text they show.
 */
package com.elrazo.partner.view.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentTabHost
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.mine.activity.cashRecords.CashRecordsActivity
import com.elrazo.partner.view.mine.activity.draw.DrawActivity
import com.elrazo.partner.view.mine.activity.draw.apply.DrawApplyActivity
import com.elrazo.partner.view.mine.activity.drawRecords.DrawRecordsActivity
import com.elrazo.partner.view.rows
import com.aspsine.irecyclerview.IRecyclerView
import per.goweii.actionbarex.common.ActionBarCommon
import com.elrazo.partner.view.mine.activity.earnDetail.EarnDetailActivity
import com.elrazo.partner.view.mine.activity.record.RecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** B11 withdraw, B13 withdrawal and expenditure records, B14 earnings records and detail. */
class WithdrawTest : JobTest() {

    /**
     * The third tab's fragment is found under the tag 收益 after idle, and its mDraw opens the
     * withdraw screen.
     */
    private fun openDraw(): DrawActivity {
        val main = logIn()
        main.findViewById<FragmentTabHost>(R.id.tabhost).currentTab = 2
        idle()
        tap(main.supportFragmentManager.findFragmentByTag("收益")!!.requireView().findViewById(R.id.mDraw))
        return follow(main, DrawActivity::class.java)
    }

    @Test
    fun withdrawToTheBoundCard() {
        val draw = openDraw()
        // This is the available balance as the stub returns it.
        assertEquals("3560.20", draw.findViewById<TextView>(R.id.mCashAmount).text.toString())
        draw.findViewById<EditText>(R.id.mAmount).setText("100")
        tap(draw.findViewById(R.id.mConfirm))
        // The confirmation is found with lastDialog, not dialogOf.
        tap(lastDialog()!!.findViewById(R.id.mConfirm))
        follow(draw, DrawApplyActivity::class.java)
        // the withdrawal records show each status, the new one first
        draw.findViewById<ActionBarCommon>(R.id.mABC).rightTextView.performClick()
        // The records screen is opened from the action bar's right text.
        val rows = follow(draw, DrawRecordsActivity::class.java).findViewById<IRecyclerView>(R.id.mRV).rows()
        // Statuses are in list order, newest first.
        assertEquals(listOf("提现中", "提现成功", "出款失败"), rows.map { it.findViewById<TextView>(R.id.mStatusTv).text.toString() })
        // Each title has been laid out with a non-zero width.
        assertTrue(rows.all { it.findViewById<TextView>(R.id.mTitle).width > 0 })
    }

    @Test
    fun aWithdrawalAboveTheBalanceIsRefused() {
        val draw = openDraw()
        draw.findViewById<EditText>(R.id.mAmount).setText("5000")
        tap(draw.findViewById(R.id.mConfirm))
        // 5000 exceeds the balance of 3560.20, so it is refused with a dialog rather than a toast.
        assertEquals("提现金额超出当前的可用金额！", dialogText(draw))
    }

    @Test
    fun expenditureRecordsListWhatLeftTheWallet() {
        logIn()
        val records = launch(CashRecordsActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.mRV).laidOut()
        list.row("提现")
        list.row("订单支付")
    }

    @Test
    fun anEarningsRecordOpensItsDetail() {
        logIn()
        val record = launch(RecordActivity::class.java)
        // The total earnings are shown with the 元 unit appended.
        assertEquals("220.56元", record.findViewById<TextView>(R.id.mTotal).text.toString())
        val list = record.findViewById<RecyclerView>(R.id.mRV).laidOut()
        tap(list.row("激活奖励"))
        val detail = follow(record, EarnDetailActivity::class.java)
        // The detail screen lists the entry behind the reward.
        detail.findViewById<RecyclerView>(R.id.mRV).laidOut().row("SN10000001 激活")
    }
}
