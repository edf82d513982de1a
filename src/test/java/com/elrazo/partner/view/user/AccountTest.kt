package com.elrazo.partner.view.user

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.user.LoginAccountResponse
import com.elrazo.partner.model.event.BaseEvent
import com.elrazo.partner.model.event.ColumnsOemEvent
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.user.activity.columnsOEM.ColumnsOemActivity
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import com.elrazo.partner.view.user.activity.modify.account.ModifyAccountActivity
import com.elrazo.partner.view.user.activity.modify.pwd.ModifyPwdActivity
import com.elrazo.partner.view.user.activity.modify.result.ModifyPwdResultActivity
import com.elrazo.partner.view.user.activity.pwd.ForgetPwdActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A5 choose an OEM, A6 reset a forgotten password, A9 switch the server, A56 change the password, A57 change account. */
class AccountTest : JobTest() {

    /** Lets the countdown tick, and lets a second pass on the wall clock: BaseActivity drops a click within 1 s of the last. */
    private fun pass() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Thread.sleep(1100)
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    class Picks {
        val events = mutableListOf<ColumnsOemEvent>()
        @Subscribe fun on(e: BaseEvent) { if (e is ColumnsOemEvent) events += e }
    }

    @Test
    fun pickingAnOemSendsItBackAndCloses() {
        val oems = arrayListOf(LoginAccountResponse.OemInfo("OEM0001", "甲", null, null, null),
            LoginAccountResponse.OemInfo("OEM0002", "乙", null, null, null))
        val picks = Picks().also { EventBus.getDefault().register(it) }
        val screen = launch(ColumnsOemActivity::class.java, Bundle().apply {
            putSerializable("LoginID_OEM_COLUMNS", oems); putString("OEM_SOURCE", "1") })
        val rv = screen.findViewById<RecyclerView>(R.id.mRV)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val rows = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<View>(R.id.mImgSwitch) }
        rows.single().performClick()
        EventBus.getDefault().unregister(picks)
        assertEquals("OEM0001", picks.events.single().oemUid)
        assertEquals("1", picks.events.single().source)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aForgottenPasswordIsResetWithAnSmsCode() {
        val screen = launch(ForgetPwdActivity::class.java, Bundle().apply { putString("LOGIN_TYPE", "0") })
        val root = screen.window.decorView
        root.type(R.id.mPhone, "13912345678")
        root.findViewById<View>(R.id.mSend).performClick()
        idle()
        val code = StubServer.smsCode("13912345678")
        pass()
        root.type(R.id.mCode, code)
        root.type(R.id.mPwd, "new12345")
        root.type(R.id.mConfirmPwd, "new12345")
        root.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        assertTrue(lastToast(), screen.isFinishing)
        logIn(password = "new12345")
    }

    @Test
    fun aResetRefusesAConfirmationThatDiffers() {
        val screen = launch(ForgetPwdActivity::class.java)
        val root = screen.window.decorView
        root.type(R.id.mPhone, "13912345678")
        root.type(R.id.mCode, "123456")
        root.type(R.id.mPwd, "new12345")
        root.type(R.id.mConfirmPwd, "new54321")
        root.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals("两次密码不一致", lastToast())
    }

    @Test
    fun theLoggedInUserChangesThePasswordWithAnSmsCode() {
        logIn()
        val screen = launch(ModifyPwdActivity::class.java)
        val root = screen.window.decorView
        root.type(R.id.mOldPwd, "abc12345")
        root.type(R.id.mNewPwd, "new12345")
        root.type(R.id.mConfirmPwd, "new12345")
        root.findViewById<View>(R.id.mSend).performClick()
        idle()
        pass()
        root.type(R.id.mCode, StubServer.smsCode("13912345678"))
        root.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        follow(screen, ModifyPwdResultActivity::class.java)
        logIn(password = "new12345")
    }

    @Test
    fun aNewPasswordEqualToTheOldOneIsRefused() {
        logIn()
        val root = launch(ModifyPwdActivity::class.java).window.decorView
        root.type(R.id.mOldPwd, "abc12345")
        root.type(R.id.mNewPwd, "abc12345")
        root.type(R.id.mConfirmPwd, "abc12345")
        root.type(R.id.mCode, "123456")
        root.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals("新密码不可以与旧密码一致", lastToast())
    }

    @Test
    fun changeAccountConfirmShowsTheNewAccountForm() {
        val screen = launch(ModifyAccountActivity::class.java)
        screen.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mOldLL).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.mNewLL).visibility)
    }

    @Test
    fun theHiddenHostSwitchStoresTheTypedServer() {
        SPUtils.put("ISSHOWCHANGE", true)
        val login = launch(LoginPwdActivity::class.java)
        login.findViewById<View>(R.id.iv_change).performClick()
        val dialog = lastDialog()!!
        dialog.findViewById<EditText>(R.id.customize).setText("http://127.0.0.1:1/")
        dialog.findViewById<View>(R.id.button).performClick()
        assertEquals("http://127.0.0.1:1/", SPUtils.getString("APIHOST"))
        assertEquals("已切换，请手动清理app进程重新开启app", lastToast())
    }
}
