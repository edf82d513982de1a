/*
 * Runs the reset of a forgotten pay password across three screens: the ID number check, the SMS
 * code screen, then the new password form. The code typed in is the one StubServer issued for the
 * signed-in partner's phone. It is read only after the tv_getcode click has been idled. The test
 * ends on the same success toast as a first-time password set.
 */
package com.elrazo.partner.presentation.screen.my

import android.view.View
import android.widget.EditText
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdActivity
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdNextActivity
import com.elrazo.partner.presentation.screen.setting.NewPayPwdActivity
import com.elrazo.partner.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test

/** P24: reset a forgotten pay password with the ID number and an SMS code. */
class ForgetPayPwdTest : PresentationTest() {

    @Test
    fun thePartnerResetsTheForgottenPayPassword() {
        signIn()
        pause()
        val forget = launch(ForgetPayPwdActivity::class.java)
        val idNo = forget.findViewById<EditText>(R.id.et_idcardno)
        // Seventeen digits, one short of an 18-digit ID number, are refused with a toast.
        idNo.setText("31010119900101123")
        forget.findViewById<View>(R.id.btn_add).performClick()
        assertEquals("请输入合法身份证号", lastToast())
        idNo.setText("310101199001011234")
        pause()
        forget.findViewById<View>(R.id.btn_add).performClick()
        idle()
        val next = follow(forget, ForgetPayPwdNextActivity::class.java)
        next.findViewById<View>(R.id.tv_getcode).performClick()
        idle()
        // The code is looked up for 13912345678, the phone the profile screen in MyTest shows for
        // this partner.
        next.findViewById<EditText>(R.id.et_vfcode).setText(StubServer.smsCode("13912345678"))
        next.findViewById<View>(R.id.btn_next).performClick()
        idle()
        val set = follow(next, NewPayPwdActivity::class.java)
        set.findViewById<EditText>(R.id.et_new_pwd).setText("246810")
        set.findViewById<EditText>(R.id.et_confirm_pwd).setText("246810")
        set.findViewById<View>(R.id.btn_submit).performClick()
        idle()
        assertEquals("提现密码设置成功", lastToast())
    }
}
