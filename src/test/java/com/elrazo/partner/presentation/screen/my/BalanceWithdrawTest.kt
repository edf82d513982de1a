/*
 * Drives the withdrawal screen under Robolectric for two account types. The balances are written
 * straight into the qpos preferences before the screen is built. The first test runs the whole
 * path: a withdrawal with no pay password detours through the password screen, and the second
 * click asks for that password in a dialog. The result screen then echoes the amount, and the
 * account details list the withdrawal. The second test only checks which balance the screen offers
 * for account type 2.
 */
package com.elrazo.partner.presentation.screen.my

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.data.response.MergeAccountDetResponse
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.my.withdraw.AccountDetailActivity
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawActivity
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawResultActivity
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** P10 set the pay password first, P12 then withdraw from the POS profit balance with it; the account details show it. */
class BalanceWithdrawTest : PresentationTest() {

    @Test
    fun thePartnerSetsThePayPasswordAndWithdraws() {
        signIn()
        // the withdrawable balance (fen) that the My tab caches from u/PartnerInfo; that tab has no host in the program
        qpos().edit().putString("vldoutbalance", "356020").commit()
        // The accountType extra picks the balance the screen offers, so the activity is built with
        // buildActivity and an explicit intent that carries it.
        val intent = Intent(RuntimeEnvironment.getApplication(), WithDrawActivity::class.java).putExtra("accountType", "1")
        val draw = Robolectric.buildActivity(WithDrawActivity::class.java, intent).setup().get().also { idle() }
        // Worked value: 356020 fen divided by 100 is 3560.20, shown after the yuan sign.
        assertEquals("可提现余额￥3560.20", draw.findViewById<TextView>(R.id.tv_can_withdraw_amount).text.toString())
        draw.findViewById<EditText>(R.id.tv_amount).setText("20.15")
        draw.findViewById<View>(R.id.btn_withdraw).performClick()
        // With no pay password set yet, the click raises a dialog whose confirm button leads to
        // NewPayPwdActivity rather than to a withdrawal.
        tapDialogButton("确认")
        val set = follow(draw, NewPayPwdActivity::class.java)
        set.findViewById<EditText>(R.id.et_new_pwd).setText("135790")
        set.findViewById<EditText>(R.id.et_confirm_pwd).setText("135790")
        set.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        assertEquals("提现密码设置成功", lastToast())
        pause()
        // Now that a password exists, the same button asks for it in a dialog instead. Typing the
        // six digits into its paypsd field is enough to go on, with no further tap.
        draw.findViewById<View>(R.id.btn_withdraw).performClick()
        idle()
        lastDialog()!!.findViewById<EditText>(R.id.paypsd).setText("135790")
        idle()
        val result = follow(draw, WithDrawResultActivity::class.java)
        assertEquals("20.15", (result.findViewById<View>(R.id.tv_amount) as TextView).text.toString())
        // the account details ask before they build their list: the answer comes through the main looper, as on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        val detail = launch(AccountDetailActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val rows = (detail.findViewById<RecyclerView>(R.id.lv_account_detail).adapter as BaseQuickAdapter<MergeAccountDetResponse.MergeAccTxnInfo, *>).data
        // 20.15 yuan comes back as 2015 fen with a minus in addnDdtn, and it is the first row.
        assertEquals(listOf("提现", "-", "2015"), listOf(rows[0].txnType, rows[0].addnDdtn, rows[0].txnAmt)) // exactly to the fen
    }

    @Test
    fun theValueAddedBalanceCapsItsOwnWithdrawal() {
        signIn()
        // vldoutbalance holds 1000 fen (10.00) and currVasBalance 50000 fen (500.00).
        qpos().edit().putString("vldoutbalance", "1000").putString("currVasBalance", "50000").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), WithDrawActivity::class.java).putExtra("accountType", "2")
        val draw = Robolectric.buildActivity(WithDrawActivity::class.java, intent).setup().get().also { idle() }
        // Account type 2 shows the value-added balance, 500.00, not the 10.00 of the profit
        // balance.
        assertEquals("可提现余额￥500.00", draw.findViewById<TextView>(R.id.tv_can_withdraw_amount).text.toString())
        draw.findViewById<EditText>(R.id.tv_amount).setText("20.15")
        // 20.15 is above the profit balance but below 500.00, and the field keeps it as typed, so
        // the limit in force is the value-added one.
        assertEquals("20.15", draw.findViewById<EditText>(R.id.tv_amount).text.toString())
    }
}
