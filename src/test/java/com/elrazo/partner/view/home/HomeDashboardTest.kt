/*
 * Checks the home tab of the main screen after login: its shortcut row, menu grid and footer tabs;
 * what the shortcuts, the banner and the menu cells start; the path from a scan result to the
 * payment result screen; the unread red-envelope dialog; and a session lost on refresh. Screens
 * that are only started are read from the intents recorded on main, through screen() and extra().
 * Screens that are followed are checked on their views. Some tests reset the shown dialogs or swap
 * the stub server mid-test, so the later checks see only what came after.
 */
package com.elrazo.partner.view.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.utils.Constants
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.home.activity.header.spcg.SpcgActivity
import com.elrazo.partner.view.home.fragment.home2.Home2Fragment
import com.elrazo.partner.view.main.activity.sweep.scanresult.ScanResultActivity
import com.elrazo.partner.view.main.activity.sweep.scanresult.payResult.ScanResultCallbackActivity
import com.stx.xhb.xbanner.XBanner
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A13–A18, A20, A21: the home tab and what its entries open. */
class HomeDashboardTest : HomeJobTest() {

    /**
     * The top and centre lists have no header rows, so positions count from the first cell: 0 to 3
     * on the shortcut row, 0 to 7 in the menu grid.
     */
    private fun tapRow(home: Home2Fragment, listId: Int, position: Int) =
        tap(home.requireView().findViewById(listId), position)

    @Test
    fun theHomeTabShowsShortcutsMenuAndFooterTabs() {
        val home = home()
        val view = home.requireView()
        assertEquals(4, laidOut(view.findViewById<RecyclerView>(R.id.mTopRV)).adapter!!.itemCount)
        val menu = laidOut(view.findViewById<RecyclerView>(R.id.mCenterRV))
        // 12 apps on the server: 7 shown, then the "更多" cell
        assertEquals(8, menu.adapter!!.itemCount)
        val tabs = view.findViewById<TabLayout>(R.id.mTabLayout)
        // Titles are read in tab order, so the test also fixes the order of the two tabs.
        assertEquals(listOf("网申办卡", "信用贷款"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun paymentCodeOfAnOpenChannelTakesAVerifiedPartnerOnToThePayPassword() {
        val home = home()
        tapRow(home, R.id.mTopRV, 0)
        // Only the started intent is read; the screen it names is not launched.
        assertEquals("ModifyPasswordVerifyCodeActivity", started(main).screen())
    }

    @Test
    fun collectionCodeIsRefusedWhileItsChannelIsNotOpen() {
        val home = home()
        tapRow(home, R.id.mTopRV, 1)
        assertEquals("该业务暂未开通", lastToast())
    }

    @Test
    fun aScannedMerchantCodeIsPaidWithTheFirstCardAndTheResultShowsThatCard() {
        val home = home()
        val scan = Intent().putExtra("SCAN_RESULT", "QR-M20230001")
        // The scan result is handed straight to the fragment under the scan-to-pay request code,
        // so no scanner screen is involved.
        home.onActivityResult(Constants.scanToPay.requestCode, Activity.RESULT_OK, scan)
        idle()
        val pay = follow(main, ScanResultActivity::class.java)
        assertEquals("浦东便利店", pay.findViewById<TextView>(R.id.mPayee).text.toString())
        pay.findViewById<EditText>(R.id.mPaymentAmount).setText("88.00")
        // The 88.00 typed here is what the result screen later shows as ¥88.00.
        pay.findViewById<View>(R.id.mPayment).performClick()
        // below the password-free amount: the details dialog pays on confirm
        lastDialog()!!.findViewById<View>(R.id.mConfirmPayment).performClick()
        // the trade waits for the bank: the screen asks each second and shows the result at the last answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val result = follow(pay, ScanResultCallbackActivity::class.java)
        assertEquals("¥88.00", result.findViewById<TextView>(R.id.mAmountTV).text.toString())
        assertEquals("付款卡：招商银行 6225880012345678", result.findViewById<TextView>(R.id.mCardTV).text.toString())
    }

    @Test
    fun anUnknownScannedCodeIsReported() {
        val home = home()
        // A code the test server does not know as a merchant ends in a toast.
        home.onActivityResult(Constants.scanToPay.requestCode, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "not-a-merchant"))
        idle()
        assertEquals("无法识别的收款码", lastToast())
    }

    @Test
    fun cardBagOpensForAVerifiedPartner() {
        val home = home()
        tapRow(home, R.id.mTopRV, 3)
        assertEquals("CardBagActivity", started(main).screen())
    }

    @Test
    fun theUnreadRedEnvelopeShowsAndIsMarkedReadWhenOpened() {
        val home = home()
        val dialog = lastDialog()!!
        dialog.findViewById<View>(com.pos.fuyu.R.id.mConfirm).performClick()
        idle()
        val web = started(main)
        assertEquals("WebViewActivity", web.screen())
        // The opened page carries the envelope's id in its query, cpnUid=RE1.
        assertTrue((web.extra("web_url") as String).endsWith("/files/red.html?cpnUid=RE1"))
        // a later refresh finds no unread message, so no dialog shows again
        ShadowDialog.reset()
        home.refresh()
        idle()
        // Only dialogs holding that confirm button count, so other dialogs shown by the refresh do
        // not fail the check.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(com.pos.fuyu.R.id.mConfirm) != null })
    }

    @Test
    fun aMessageAlreadyReadDoesNotFollowTheUnreadOne() {
        home()
        lastDialog()!!.findViewById<View>(com.pos.fuyu.R.id.mConfirm).performClick()
        ShadowDialog.reset()
        // The main looper is run a second ahead so anything posted after the confirm happens; a
        // read message must not raise a second envelope dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(com.pos.fuyu.R.id.mConfirm) != null })
    }

    @Test
    fun theFirstBannerOpensItsPageInAWebView() {
        val home = home()
        val banner = laidOut(home.requireView().findViewById<XBanner>(R.id.mBanner))
        ((banner.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        val web = started(main)
        assertEquals("详情", web.extra("web_title"))
        assertTrue((web.extra("web_url") as String).endsWith("/files/notice.html"))
    }

    @Test
    fun aMenuItemOpensItsScreen() {
        val home = home()
        tapRow(home, R.id.mCenterRV, 0)
        val spcg = follow(main, SpcgActivity::class.java)
        // extra() reads the extra_key bundle, here from the followed screen's own intent.
        assertEquals("商品采购", spcg.intent.extra("HOME_TITLE"))
    }

    @Test
    fun anExpiredSessionOnRefreshAsksToLogInAgain() {
        val home = home()
        StubServer.stop() // a new server knows no session
        // The new server's address is stored under APIHOST, so the refresh reaches a server that
        // does not know the current session.
        SPUtils.putString("APIHOST", StubServer.start())
        home.refresh()
        idle()
        // The re-login prompt is a DialogFragment on main, so it is found among main's fragments
        // rather than by lastDialog.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first()
        assertTrue(shows(dialog.dialog!!.window!!.decorView, "登录已失效，请重新登录"))
    }
}
