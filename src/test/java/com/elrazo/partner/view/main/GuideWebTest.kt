/*
 * Drives the first-run guide, the user-agreement page and WebViewActivity under Robolectric. No
 * page script runs. Instead, pageSends calls the bridge's JavaScript interface directly with the
 * message a page would send, then idles so the app's handler runs. The update test routes
 * RxAndroid's main-thread scheduler through the main looper and points external storage at the
 * folder that holds Download, so the downloaded file lands where the test reads it back as a zip.
 */
package com.elrazo.partner.view.main

import android.Manifest
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.main.activity.guide.GuideActivity
import com.elrazo.partner.view.main.activity.web.WebViewActivity
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import com.elrazo.partner.widgets.CustomDialogFragment
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.zip.ZipFile

/** A2 the first-run guide, A3 the user agreement page, A62 the web page's JS bridge, A63 the update check. */
class GuideWebTest : JobTest() {

    /** What a page does through the bridge: WebViewJavascriptBridge sends a message to "nativeCallback". */
    private fun pageSends(web: WebView, action: String) {
        // The interface is the one registered under WVJBInterface. send is found with
        // getDeclaredMethod, which sees only methods declared on that class itself, and is made
        // accessible so it can be called whatever its visibility.
        val bridge = shadowOf(web).getJavascriptInterface("WVJBInterface")
        val send = bridge.javaClass.getDeclaredMethod("send", String::class.java).apply { isAccessible = true }
        send.invoke(bridge, """{"handlerName":"nativeCallback","data":{"action":"$action"}}""")
        idle()
    }

    /**
     * The page URL is built from the APIHOST stored in SPUtils, so it points at whatever host that
     * key holds.
     */
    private fun webPage(): WebViewActivity = launch(WebViewActivity::class.java, Bundle().apply {
        putString("web_title", "活动"); putString("web_url", SPUtils.getString("APIHOST") + "files/notice.html") })

    @Test
    fun theGuideShowsItsOwnPagesAndItsLastPageLeadsToLogin() {
        val guide = launch(GuideActivity::class.java)
        val pager = guide.findViewById<ViewPager>(R.id.mVP)
        assertEquals(3, pager.adapter!!.count) // the back office set no guide pictures
        pager.currentItem = 2
        idle()
        // The pager keeps neighbouring pages as children too, so the start button is taken from
        // whichever child shows it; single() requires exactly one to be visible.
        val start = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.btn_guide_start_loan) }
            .single { it.visibility == View.VISIBLE }
        start.performClick()
        follow(guide, LoginPwdActivity::class.java)
        // Leaving for login also finishes the guide.
        assertTrue(guide.isFinishing)
    }

    @Test
    fun theGuidesOwnThreePagesAreEachFilledInTheirOwnColour() {
        val guide = launch(GuideActivity::class.java)
        val pager = guide.findViewById<ViewPager>(R.id.mVP)
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 1 // the pages on both sides are built too
        idle()
        val pictures = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<ImageView>(R.id.guide_img) }
        // Waits at most 250 rounds of 20 ms, about five seconds in all, for all three pictures.
        var waits = 0
        while (pictures.any { it.drawable == null } && waits++ < 250) { Thread.sleep(20); idle() } // Glide decodes on its own threads
        // Three different corner pixels mean each page got its own colour, and each drawable's
        // bounds must cover the whole pager.
        assertEquals(3, pictures.map { (it.drawable as BitmapDrawable).bitmap.getPixel(0, 0) }.toSet().size)
        pictures.forEach { assertEquals(Rect(0, 0, pager.width, pager.height), it.drawable.bounds) }
    }

    @Test
    fun theLoginScreenOpensTheUserAgreement() {
        val login = launch(LoginPwdActivity::class.java)
        login.findViewById<View>(R.id.mYHXY).performClick()
        val page = follow(login, WebViewActivity::class.java)
        val web = page.findViewById<WebView>(R.id.webView)
        // The agreement opens at a fixed URL, which is compared with the URL the WebView last
        // loaded.
        assertEquals("https://h5.partner.example/#/dzAerveAgreement", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aPageLoadsNoPlainHttpContentIntoASecurePage() {
        val page = webPage()
        // The mixed-content mode is read from the WebView's own settings once the screen has set
        // it up.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.findViewById<WebView>(R.id.webView).settings.mixedContentMode)
    }

    @Test
    fun aPageAskingToLogOutClearsTheUserAndOpensLogin() {
        logIn()
        val page = webPage()
        pageSends(page.findViewById(R.id.webView), "logout")
        // A logout message clears the stored user, then the login screen opens and the web page
        // finishes.
        assertNull(SPUtils.getUserInfo())
        follow(page, LoginPwdActivity::class.java)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPageAskingForANewVersionDownloadsItAndOffersToInstallIt() {
        // WRITE_EXTERNAL_STORAGE is granted on the application before the page asks for the
        // update.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath()) // as on a device: Download/ in the external storage
        // answers reach the screen through the main looper, as on a device: the download's progress comes after its dialog is up
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        val page = webPage()
        pageSends(page.findViewById(R.id.webView), "checkNewVersion")
        // the server has 2.9.5, this app is 2.9.4
        val update = page.supportFragmentManager.findFragmentByTag("update") as CustomDialogFragment
        // The positive button starts the download. idle() then runs its queued progress and
        // completion on the main looper.
        update.positiveButton!!.performClick()
        idle()
        val apk = File(downloads, "Share_2.9.5.apk")
        // The saved file is opened as a zip and its manifest is read, so the test checks that the
        // served archive itself was written under the versioned name.
        val manifest = ZipFile(apk).use { zip -> zip.getInputStream(zip.getEntry("META-INF/MANIFEST.MF")).reader().readText() }
        assertTrue(manifest.contains("Implementation-Version: 2.9.5"))
        // The finished download starts an install activity with the package-archive MIME type.
        val install = shadowOf(page).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
