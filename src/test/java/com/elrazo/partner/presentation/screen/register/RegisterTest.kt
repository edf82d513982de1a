package com.elrazo.partner.presentation.screen.register

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdActivity
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdNextActivity
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoActivity
import com.elrazo.partner.presentation.screen.setloginpwd.SetLoginPwdActivity
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test

/** P3 register, P4 reset the login password, P1 log in again when the session ends. */
class RegisterTest : PresentationTest() {

    @Before
    fun holdCountdowns() {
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

    @Test
    fun aNewPartnerRegistersWithPhoneSmsCodeAndInviteCode() {
        val login = launch(LoginPwdActivity::class.java)
        login.findViewById<View>(R.id.mRegisterTv).performClick()
        val register = follow(login, RegisterActivity::class.java)
        register.findViewById<EditText>(R.id.et_invite).setText("880001")
        askCode(register, "13700001111")
        val next = follow(register, RegisterNextActivity::class.java)
        typeCode(next, StubServer.smsCode("13700001111"))
        val setPwd = follow(next, SetLoginPwdActivity::class.java)
        setPwd.findViewById<EditText>(R.id.et_new_pwd).setText("pass1234")
        setPwd.findViewById<EditText>(R.id.et_confirm_pwd).setText("pass1234")
        setPwd.findViewById<EditText>(R.id.et_pay_pwd).setText("123456")
        setPwd.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        assertEquals("注册成功，请登录", lastToast())
        logIn("13700001111", "pass1234")
    }

    @Test
    fun registrationRefusesAnInvalidPhoneAndAWrongSmsCode() {
        val register = launch(RegisterActivity::class.java)
        register.findViewById<EditText>(R.id.et_invite).setText("880001")
        askCode(register, "12345678901")
        assertEquals("请输入合法的手机号", lastToast())
        askCode(register, "13700002222")
        val next = follow(register, RegisterNextActivity::class.java)
        typeCode(next, if (StubServer.smsCode("13700002222") == "000000") "111111" else "000000")
        assertEquals("验证码错误", lastToast())
        assertNull(shadowOf(next).nextStartedActivity)
    }

    @Test
    fun aPartnerResetsAForgottenLoginPassword() {
        val forget = launch(ForgetPwdActivity::class.java)
        askCode(forget, "13912345678")
        val next = follow(forget, RegisterNextActivity::class.java)
        typeCode(next, StubServer.smsCode("13912345678"))
        val reset = follow(next, ForgetPwdNextActivity::class.java)
        reset.findViewById<EditText>(R.id.et_new_pwd).setText("newpass88")
        reset.findViewById<EditText>(R.id.et_confirm_pwd).setText("newpass88")
        reset.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        assertEquals("密码重置成功，请重新登录", lastToast())
        logIn("13912345678", "newpass88")
    }

    @Test
    fun anEndedSessionLeadsBackToLoginWhereThePartnerLogsInAgain() {
        qpos().edit().putString("accessToken", "expired").putString("partnerId", "OF20230001").commit()
        val settle = launch(SettleInfoActivity::class.java)
        assertEquals("TOKEN过期，请重新登录", lastToast())
        follow(settle, LoginPwdActivity::class.java)
        logIn()
    }
}
