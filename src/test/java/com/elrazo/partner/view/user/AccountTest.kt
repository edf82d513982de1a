/*
 * Drives the login, password and account screens against the stub server. Fields are filled
 * through type(), and SMS codes are read back with StubServer.smsCode after a send. Results are
 * checked through the finishing state, the next screen, the last toast and values saved in
 * SPUtils. In the two tests that click send and then confirm on one screen, pass() separates the
 * clicks so BaseActivity does not drop the second.
 */
package com.elrazo.partner.view.user

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.view.rows
import com.elrazo.partner.view.user.activity.columnsOEM.ColumnsOemActivity
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import com.elrazo.partner.view.user.activity.modify.account.ModifyAccountActivity
import com.elrazo.partner.view.user.activity.modify.pwd.ModifyPwdActivity
import com.elrazo.partner.view.user.activity.modify.result.ModifyPwdResultActivity
import com.elrazo.partner.view.user.activity.pwd.ForgetPwdActivity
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
        // idleFor moves only the looper's clock, so this real sleep is what puts the next click
        // more than 1 s after the last one.
        Thread.sleep(1100)
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun aPhoneWithAccountsInTwoOemsPicksOneAtLogin() {
        val login = launch(LoginPwdActivity::class.java)
        login.findViewById<EditText>(R.id.mPhone).setText("13900000003")
        login.findViewById<EditText>(R.id.mPwd).setText("abc12345")
        login.findViewById<View>(R.id.mLogin).performClick()
        idle()
        // Phone 13900000003 has accounts in two OEMs, so login stops at the OEM list before
        // reaching the main screen.
        val oems = follow(login, ColumnsOemActivity::class.java)
        val rows = oems.findViewById<IRecyclerView>(R.id.mRV).rows()
        assertEquals(listOf("联盟合伙人", "星辰服务商"), rows.map { it.findViewById<TextView>(R.id.mTvOemName).text.toString() })
        // Row 1 is 星辰服务商; choosing it closes the list, carries the login on to MainActivity and
        // saves that OEM's id and office code.
        rows[1].findViewById<View>(R.id.mImgSwitch).performClick()
        idle()
        assertTrue(oems.isFinishing)
        follow(login, MainActivity::class.java)
        assertEquals("OEM0002", SPUtils.getString("OEM_UID"))
        assertEquals("OF20230032", SPUtils.getUserInfo()!!.officeCode)
    }

    @Test
    fun aForgottenPasswordIsResetWithAnSmsCode() {
        val screen = launch(ForgetPwdActivity::class.java, Bundle().apply { putString("LOGIN_TYPE", "0") })
        val root = screen.window.decorView
        root.type(R.id.mPhone, "13912345678")
        root.findViewById<View>(R.id.mSend).performClick()
        idle()
        // The code is read after idle(), so the send has been handled by then.
        val code = StubServer.smsCode("13912345678")
        pass()
        root.type(R.id.mCode, code)
        root.type(R.id.mPwd, "new12345")
        root.type(R.id.mConfirmPwd, "new12345")
        root.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        // The last toast is the assertion message, so a failure shows what the screen last
        // reported.
        assertTrue(lastToast(), screen.isFinishing)
        // Logging in with the new password proves the reset was stored, not just accepted by the
        // screen.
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
        // No idle() runs before this check, so the mismatch is refused within the click itself.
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
        // 13912345678 is the partner that logIn() signs in, so the change code goes to that phone.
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
        // This code was never sent; the equal passwords are refused first, again without idle().
        root.type(R.id.mCode, "123456")
        root.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals("新密码不可以与旧密码一致", lastToast())
    }

    @Test
    fun changeAccountConfirmShowsTheNewAccountForm() {
        val screen = launch(ModifyAccountActivity::class.java)
        // No login is needed: confirming the first step swaps the old-account block for the
        // new-account one.
        screen.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.mOldLL).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.mNewLL).visibility)
    }

    @Test
    fun theHiddenHostSwitchStoresTheTypedServer() {
        // The flag is saved before launch, so the screen starts with it set.
        SPUtils.put("ISSHOWCHANGE", true)
        val login = launch(LoginPwdActivity::class.java)
        login.findViewById<View>(R.id.iv_change).performClick()
        val dialog = lastDialog()!!
        dialog.findViewById<EditText>(R.id.customize).setText("http://127.0.0.1:1/")
        dialog.findViewById<View>(R.id.button).performClick()
        // The typed address is saved verbatim under APIHOST; the toast asks for a restart, and
        // nothing here checks that the new host is used.
        assertEquals("http://127.0.0.1:1/", SPUtils.getString("APIHOST"))
        assertEquals("已切换，请手动清理app进程重新开启app", lastToast())
    }
}
