/*
 * Checks the payment-channel list, the online pay orders and the pay-password screens against the
 * stub server's data. Each test signs in with logIn, launches a screen directly and walks on with
 * follow. The pay-password tests share verifyCodeScreen, which leaves them on the code screen with
 * the password still unset. The expired-session test rewrites the stored token, so the next
 * request is rejected and the app shows its dialog.
 */
package com.elrazo.partner.view.mine

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.view.mine.activity.modifyPasswordVerifyCode.ModifyPasswordVerifyCodeActivity
import com.elrazo.partner.view.mine.activity.pay.detail.PayManageDetailActivity
import com.elrazo.partner.view.mine.activity.pay.manage.PayManageActivity
import com.elrazo.partner.view.mine.activity.pay.order.PayOrderActivity
import com.elrazo.partner.view.mine.activity.pay.order.details.PayOrderDetailsActivity
import com.elrazo.partner.view.mine.activity.payPasswordSetting.PayPasswordSettingActivity
import com.elrazo.partner.view.mine.activity.securitySettings.SecuritySettingsActivity
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test

/** B15 payment channels, B16 online pay orders, B17 the pay password. */
class PayTest : JobTest() {

    @Test
    fun aPaymentChannelShowsItsFees() {
        logIn()
        val manage = launch(PayManageActivity::class.java)
        val list = manage.findViewById<RecyclerView>(R.id.mRV).laidOut()
        // The channel row is tapped on mPayManageLL, and the detail screen repeats the channel's
        // name.
        tap(list.row("收款码").findViewById(R.id.mPayManageLL))
        val detail = follow(manage, PayManageDetailActivity::class.java)
        assertEquals("收款码", detail.findViewById<TextView>(R.id.mPayTypeName).text.toString())
    }

    @Test
    fun aPayOrderOpensItsDetails() {
        logIn()
        val orders = launch(PayOrderActivity::class.java)
        // Tapping the row itself opens the order's details, which list the order number.
        tap(orders.findViewById<RecyclerView>(R.id.mRV).laidOut().row("快捷支付"))
        val details = follow(orders, PayOrderDetailsActivity::class.java)
        details.findViewById<RecyclerView>(R.id.mRV).laidOut().row("QT2023051801")
    }

    @Test
    fun theTabsShowTheOrdersOfTheirStatus() {
        logIn()
        val orders = launch(PayOrderActivity::class.java)
        val tabs = orders.findViewById<TabLayout>(R.id.mTabLayout)
        tabs.getTabAt(2)!!.select() // 成功: the paid order, which the hub counts paid too
        idle()
        // The paid order shows 成功 under this tab.
        assertEquals("成功", orders.findViewById<RecyclerView>(R.id.mRV).laidOut().row("快捷支付").findViewById<TextView>(R.id.mStatus).text.toString())
        tabs.getTabAt(3)!!.select()
        idle()
        // The fourth tab has no orders. The adapter's data is counted, so the check holds without
        // laying the list out.
        assertEquals(0, (orders.findViewById<IRecyclerView>(R.id.mRV).iAdapter as BaseQuickAdapter<*, *>).data.size)
    }

    @Test
    fun anExpiredSessionLeadsBackToLogin() {
        logIn()
        // The saved user info is kept but its token is replaced, so the launched screen's first
        // request is answered as if the session had expired.
        SPUtils.saveUserInfo(SPUtils.getUserInfo()!!.also { it.token = "expired" })
        val orders = launch(PayOrderActivity::class.java)
        // dialogText reads the mContent of the dialog tagged "test".
        assertEquals("登录已失效，请重新登录", dialogText(orders))
        confirmDialog(orders)
        follow(orders, LoginPwdActivity::class.java)
    }

    /**
     * Starts from the security settings with the pay password shown as 未设置 (not set). Returns the
     * SMS-code screen that mPayPwd opens.
     */
    private fun verifyCodeScreen(): ModifyPasswordVerifyCodeActivity {
        logIn()
        val security = launch(SecuritySettingsActivity::class.java)
        assertEquals("未设置", security.findViewById<TextView>(R.id.mPayPwdStatus).text.toString())
        tap(security.findViewById(R.id.mPayPwd))
        return follow(security, ModifyPasswordVerifyCodeActivity::class.java)
    }

    @Test
    fun setThePayPasswordAfterTheSmsCheck() {
        val verify = verifyCodeScreen()
        tap(verify.findViewById(R.id.mSend))
        verify.findViewById<EditText>(R.id.mCode).setText(StubServer.smsCode("13912345678"))
        // mNextBtn moves on with the code the stub issued after mSend.
        tap(verify.findViewById(R.id.mNextBtn))

        val setting = follow(verify, PayPasswordSettingActivity::class.java)
        setting.findViewById<EditText>(R.id.setting_pwd).setText("135790")
        setting.findViewById<EditText>(R.id.setting_re_pwd).setText("135790")
        // No button is tapped: filling the repeat field submits on its own, and idle lets the
        // answer and its toast arrive.
        idle()
        assertEquals("设置成功", lastToast())
        val again = launch(SecuritySettingsActivity::class.java)
        // A freshly launched settings screen now shows 已设置 (set).
        assertEquals("已设置", again.findViewById<TextView>(R.id.mPayPwdStatus).text.toString())
    }

    @Test
    fun twoDifferentPasswordEntriesAreRefused() {
        val verify = verifyCodeScreen()
        // Any six digits get past this screen here, even with no code sent first.
        verify.findViewById<EditText>(R.id.mCode).setText("123456")
        tap(verify.findViewById(R.id.mNextBtn))
        val setting = follow(verify, PayPasswordSettingActivity::class.java)
        setting.findViewById<EditText>(R.id.setting_pwd).setText("135790")
        setting.findViewById<EditText>(R.id.setting_re_pwd).setText("135791")
        // The mismatch is reported as soon as the second entry is typed, with no tap.
        assertEquals("两次密码不一致", lastToast())
    }

    @Test
    fun aShortSmsCodeIsRefused() {
        val verify = verifyCodeScreen()
        verify.findViewById<EditText>(R.id.mCode).setText("1234")
        tap(verify.findViewById(R.id.mNextBtn))
        // Four digits are refused on the screen with a toast asking for six.
        assertEquals("请输入6位的验证码", lastToast())
    }
}
