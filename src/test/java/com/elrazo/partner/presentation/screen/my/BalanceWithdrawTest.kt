package com.elrazo.partner.presentation.screen.my

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawActivity
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawResultActivity
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** P10 set the pay password first, P12 then withdraw from the POS profit balance with it. */
class BalanceWithdrawTest : PresentationTest() {

    @Test
    fun thePartnerSetsThePayPasswordAndWithdraws() {
        signIn()
        // what the My tab cached from u/PartnerInfo: the withdrawable balance (fen), no pay password yet
        qpos().edit().putString("vldoutbalance", "356020").putString("paypwdflag", "0").commit()
        val intent = Intent(RuntimeEnvironment.getApplication(), WithDrawActivity::class.java).putExtra("accountType", "1")
        val draw = Robolectric.buildActivity(WithDrawActivity::class.java, intent).setup().get().also { idle() }
        assertEquals("可提现余额￥3560.20", draw.findViewById<TextView>(R.id.tv_can_withdraw_amount).text.toString())
        draw.findViewById<EditText>(R.id.tv_amount).setText("100")
        draw.findViewById<View>(R.id.btn_withdraw).performClick()
        tapDialogButton("确认")
        val set = follow(draw, NewPayPwdActivity::class.java)
        set.findViewById<EditText>(R.id.et_new_pwd).setText("135790")
        set.findViewById<EditText>(R.id.et_confirm_pwd).setText("135790")
        set.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        assertEquals("提现密码设置成功", lastToast())
        qpos().edit().putString("paypwdflag", "1").commit() // the My tab's refresh after the change
        pause()
        draw.findViewById<View>(R.id.btn_withdraw).performClick()
        idle()
        lastDialog()!!.findViewById<EditText>(R.id.paypsd).setText("135790")
        idle()
        val result = follow(draw, WithDrawResultActivity::class.java)
        assertEquals("100.00", (result.findViewById<View>(R.id.tv_amount) as TextView).text.toString())
    }
}
