/*
 * Checks that the main screen switches tabs, that the demo shell has the same four tab labels, and
 * that an expired session leads back to login.
 */
package com.elrazo.partner.view.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTabHost
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.detection.activity.detection.DetectionActivity
import com.elrazo.partner.view.income.fragment.income.IncomeFragment
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A10 an expired session, A11 the main tabs, A12 the demo-account shell. */
class MainShellTest : JobTest() {

    private fun tabs(screen: FragmentActivity): FragmentTabHost = screen.findViewById(R.id.tabhost)

    /**
     * Moves the host through tabs 0 to 3 to read each tag, which leaves the host on the last tab.
     */
    private fun labels(host: FragmentTabHost) = (0 until 4).map { host.currentTab = it; host.currentTabTag }

    @Test
    fun theMainScreenSwitchesToTheIncomeTab() {
        val main = logIn()
        val host = tabs(main)
        host.currentTab = 2
        idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("收益") is IncomeFragment)
    }

    @Test
    fun theDemoShellShowsItsFourTabs() {
        logIn()
        val demo = launch(DetectionActivity::class.java)
        assertEquals(listOf("首页", "分享", "收益", "我的"), labels(tabs(demo)))
    }

    @Test
    fun anExpiredSessionAsksToLogInAgain() {
        val main = logIn()
        // The stub server is restarted and its new address is stored as APIHOST. The test expects
        // the request sent when tab 2 opens to be answered as an expired login.
        StubServer.stop()
        SPUtils.putString("APIHOST", StubServer.start())
        tabs(main).currentTab = 2
        idle()
        val dialog = lastDialog()!!
        assertEquals("登录已失效，请重新登录", dialog.findViewById<TextView>(R.id.mContent).text.toString())
        dialog.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        // Confirming the dialog clears the stored user before login opens.
        assertNull(SPUtils.getUserInfo())
        follow(main, LoginPwdActivity::class.java)
    }
}
