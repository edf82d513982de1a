/*
 * Covers sign-up, the forgotten login password and an ended session, each starting signed out. The
 * register helper chains the screens: the login screen's register link, the phone and invite form,
 * the SMS code screen, and the form for the login and pay passwords. askCode and typeCode wrap the
 * two steps that wait on the stub server. Each flow types the SMS code StubServer issued for the
 * same phone. The resend countdowns run on the computation scheduler, which is swapped for a
 * TestScheduler before every test.
 */
package com.elrazo.partner.presentation.screen.register

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentTabHost
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdActivity
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdNextActivity
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoActivity
import com.elrazo.partner.presentation.screen.setloginpwd.SetLoginPwdActivity
import com.elrazo.partner.presentation.screen.social.team.MyTeamActivity
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.view.mine.fragment.mine3.Mine3Fragment
import com.elrazo.partner.view.mine.laidOut
import com.elrazo.partner.view.mine.row
import com.elrazo.partner.view.mine.tap
import com.elrazo.partner.view.partner.fragment.partner2.Partner2Fragment
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test

/** P3 register (A8's screens: the login screen's register), P4 reset the login password, P1 log in again when the session ends. */
class RegisterTest : PresentationTest() {

    @Before
    fun holdCountdowns() {
        // A TestScheduler moves only when its clock is advanced, and nothing here advances it, so
        // timers on the computation scheduler never fire.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() } // the 60 s resend countdowns stay still
    }

    private fun typeCode(next: Activity, code: String) {
        pause()
        (next.findViewById<ViewGroup>(R.id.inputCodeView).getChildAt(0) as EditText).setText(code)
        idle()
    }

    private fun askCode(register: Activity, phone: String) {
        register.findViewById<EditText>(R.id.et_phone).setText(phone)
        pause()
        register.findViewById<View>(R.id.btn_next).performClick()
        idle()
    }

    /** Registers from the login screen with this invite code, up to the password screen's submit. */
    private fun register(phone: String, invite: String) {
        val login = launch(LoginPwdActivity::class.java)
        login.findViewById<View>(R.id.mRegisterTv).performClick()
        val register = follow(login, RegisterActivity::class.java)
        register.findViewById<EditText>(R.id.et_invite).setText(invite)
        askCode(register, phone)
        val next = follow(register, RegisterNextActivity::class.java)
        typeCode(next, StubServer.smsCode(phone))
        val setPwd = follow(next, SetLoginPwdActivity::class.java)
        setPwd.findViewById<EditText>(R.id.et_new_pwd).setText("pass1234")
        setPwd.findViewById<EditText>(R.id.et_confirm_pwd).setText("pass1234")
        setPwd.findViewById<EditText>(R.id.et_pay_pwd).setText("123456")
        // The form takes a login password and a six-digit pay password in one submit.
        setPwd.findViewById<View>(R.id.btn_submit).performClick()
        idle()
    }

    @Test
    fun aNewPartnerRegistersWithPhoneSmsCodeAndInviteCode() {
        register("13700001111", "880001") // the seeded partner's invite code
        assertEquals("注册成功，请登录", lastToast())
        val main = logIn("13700001111", "pass1234")
        // the new partner's mine tab shows its office and the customer-service line
        main.findViewById<FragmentTabHost>(R.id.tabhost).currentTab = 3
        idle()
        val mine = (main.supportFragmentManager.findFragmentByTag("我的") as Mine3Fragment).requireView()
        // The name is the phone number cut after eight digits, followed by an ellipsis.
        assertEquals("13700001...", mine.findViewById<TextView>(R.id.mName).text.toString())
        // The customer-service row is picked by its label and tapped on its mBottomLL area, which
        // opens a dialog holding the number.
        tap(mine.findViewById<RecyclerView>(R.id.mRV).laidOut().row("客服").findViewById(R.id.mBottomLL))
        assertEquals("4008001234", lastDialog()!!.findViewById<TextView>(R.id.mPhone).text.toString())
        // the inviter has one direct partner more
        val inviter = logIn()
        inviter.findViewById<FragmentTabHost>(R.id.tabhost).currentTab = 1
        idle()
        val partners = (inviter.supportFragmentManager.findFragmentByTag("伙伴") as Partner2Fragment).requireView()
        // The direct-partner count reads 4 after this registration.
        assertEquals("4", partners.findViewById<TextView>(R.id.mMinePartnerNum).text.toString())
        // and the team list shows the new partner at the starting level
        val team = launch(MyTeamActivity::class.java)
        assertEquals("13700001111", team.findViewById<TextView>(R.id.tv_name_second).text.toString())
        // The new partner appears as the second team row, at L1.
        assertEquals("L1", team.findViewById<TextView>(R.id.tv_level_second).text.toString())
    }

    @Test
    fun aNewPartnersMineTabKeepsItsMenuWhenPulledToRefresh() {
        register("13700003333", "880001")
        val main = logIn("13700003333", "pass1234")
        main.findViewById<FragmentTabHost>(R.id.tabhost).currentTab = 3
        idle()
        val mine = (main.supportFragmentManager.findFragmentByTag("我的") as Mine3Fragment).requireView()
        val pull = mine.findViewById<View>(R.id.mSRL)
        // Down at y 0, moves to 400 and 800, and up at 800, all at x 100, imitate a pull-down on
        // the refresh layout.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 400f,
                MotionEvent.ACTION_MOVE to 800f, MotionEvent.ACTION_UP to 800f)) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        idle()
        // After the refresh the customer-service row is still there and opens the same number.
        tap(mine.findViewById<RecyclerView>(R.id.mRV).laidOut().row("客服").findViewById(R.id.mBottomLL))
        assertEquals("4008001234", lastDialog()!!.findViewById<TextView>(R.id.mPhone).text.toString())
    }

    @Test
    fun registrationRefusesAnInvalidPhoneAWrongSmsCodeAndAnUnknownInviteCode() {
        val register = launch(RegisterActivity::class.java)
        register.findViewById<EditText>(R.id.et_invite).setText("880001")
        // This number has eleven digits yet is refused as an invalid phone.
        askCode(register, "12345678901")
        assertEquals("请输入合法的手机号", lastToast())
        askCode(register, "13700002222")
        val next = follow(register, RegisterNextActivity::class.java)
        // The wrong code always differs from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        typeCode(next, if (StubServer.smsCode("13700002222") == "000000") "111111" else "000000")
        assertEquals("验证码错误", lastToast())
        // A wrong code opens no next screen.
        assertNull(shadowOf(next).nextStartedActivity)
        // The whole flow is run with an invite code no partner holds, and it ends in a refusal
        // toast.
        register("13700003333", "123456")
        assertEquals("邀请码不存在", lastToast())
    }

    @Test
    fun aPartnerResetsAForgottenLoginPassword() {
        val forget = launch(ForgetPwdActivity::class.java)
        askCode(forget, "13912345678")
        // The forgotten-password flow reuses RegisterNextActivity for the SMS code before its own
        // reset screen.
        val next = follow(forget, RegisterNextActivity::class.java)
        typeCode(next, StubServer.smsCode("13912345678"))
        val reset = follow(next, ForgetPwdNextActivity::class.java)
        reset.findViewById<EditText>(R.id.et_new_pwd).setText("newpass88")
        reset.findViewById<EditText>(R.id.et_confirm_pwd).setText("newpass88")
        reset.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        assertEquals("密码重置成功，请重新登录", lastToast())
        // Logging in with the new password confirms the reset.
        logIn("13912345678", "newpass88")
    }

    @Test
    fun anEndedSessionLeadsBackToLoginWhereThePartnerLogsInAgain() {
        // An access token the server rejects is stored next to a partner id. The next request
        // therefore fails as expired.
        qpos().edit().putString("accessToken", "expired").putString("partnerId", "OF20230001").commit()
        // The settlement screen's first load meets the rejected token. It shows the server's
        // message and hands over to LoginPwdActivity, where the default login succeeds again.
        val settle = launch(SettleInfoActivity::class.java)
        assertEquals("TOKEN过期，请重新登录", lastToast())
        follow(settle, LoginPwdActivity::class.java)
        logIn()
    }
}
