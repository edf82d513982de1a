/*
 * Covers three login paths: the choice screen into account login, the registration link on the
 * password login screen, and a refused password. Each test ends on the activity it follows, on a
 * saved user, or on that user's absence together with the toast.
 */
package com.elrazo.partner.view.user

import android.Manifest
import android.view.View
import android.widget.EditText
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.presentation.screen.register.RegisterActivity
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.view.user.activity.choice.ChoiceLoginActivity
import com.elrazo.partner.view.user.activity.login.loginID.LoginIdActivity
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A7 the other login entry (choice screen → account login), A8 register from the login screen, and A4's refusal of a wrong password. */
class LoginEntryTest : JobTest() {

    @Test
    fun theChoiceScreenLeadsToAnAccountLogin() {
        // READ_PHONE_STATE is granted before the choice screen is created, so the screen starts
        // with the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val choice = launch(ChoiceLoginActivity::class.java)
        choice.findViewById<View>(R.id.mPhone).performClick()
        val login = follow(choice, LoginIdActivity::class.java)
        login.findViewById<EditText>(R.id.mPhone).setText("13912345678")
        login.findViewById<EditText>(R.id.mPwd).setText("abc12345")
        login.findViewById<View>(R.id.mLogin).performClick()
        idle()
        follow(login, MainActivity::class.java)
        // The saved user's mobile shows that the login went through LoginIdActivity with the typed
        // phone.
        assertEquals("13912345678", SPUtils.getUserInfo()!!.mobile)
    }

    @Test
    fun theLoginScreenOpensRegistration() {
        val login = launch(LoginPwdActivity::class.java)
        login.findViewById<View>(R.id.mRegisterTv).performClick()
        // Only the opening of RegisterActivity is checked; nothing is typed into it.
        follow(login, RegisterActivity::class.java)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() {
        val login = launch(LoginPwdActivity::class.java)
        login.findViewById<EditText>(R.id.mPhone).setText("13912345678")
        login.findViewById<EditText>(R.id.mPwd).setText("wrong1234")
        login.findViewById<View>(R.id.mLogin).performClick()
        idle()
        assertEquals("手机号或密码错误", lastToast())
        // After a refused login no user is saved, so getUserInfo() gives null.
        assertEquals(null, SPUtils.getUserInfo())
    }
}
