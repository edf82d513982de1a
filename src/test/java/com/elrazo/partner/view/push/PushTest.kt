/*
 * Drives the push path end to end under Robolectric. A JSON pass-through message is handed to the
 * app's Getui intent service, whose started activity must be the jump screen. That screen is then
 * built from the same intent and followed to where it leads: type "0" with a coupon URL reaches
 * the red-envelope web page, and type "1" reaches the main screen. The red-envelope page is also
 * launched directly with source "0" to check how closing it and a volume key behave. Each test
 * logs in first, because the red-envelope URL must carry the stored user's token.
 */
package com.elrazo.partner.view.push

import android.content.ComponentName
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.view.push.activity.jump.PushJumpActivity
import com.elrazo.partner.view.push.service.GeTuiIntentService
import com.elrazo.partner.view.redweb.activity.RedWebViewActivity
import com.igexin.sdk.message.GTTransmitMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A60 open a push notification, A61 the red-envelope page. */
class PushTest : JobTest() {

    /** Plays the Getui SDK: hands a pass-through message to the intent service the app declares; returns the screen it opens. */
    private fun push(type: String, payload: String = ""): PushJumpActivity {
        val app = RuntimeEnvironment.getApplication()
        // getServiceInfo throws NameNotFoundException when the manifest does not declare the
        // service, so an undeclared service fails the test here.
        app.packageManager.getServiceInfo(ComponentName(app, GeTuiIntentService::class.java), 0)
        val message = GTTransmitMessage().apply {
            // couponUrl is always put in the JSON, so a type "1" message carries an empty URL. The
            // payload is the JSON text's bytes.
            this.payload = JSONObject(mapOf("msgId" to "MSG1", "type" to type, "couponUrl" to payload)).toString().toByteArray() }
        Robolectric.buildService(GeTuiIntentService::class.java).create().get().onReceiveMessageData(app, message)
        idle()
        // nextStartedActivity takes the intent the service started; null means nothing was
        // started, which fails with a clear message instead of a later null dereference.
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("the push opened nothing")
        assertEquals(PushJumpActivity::class.java.name, intent.component?.className)
        // The jump screen is built from that exact intent so it sees the service's extras. The
        // idle after setup lets work queued during creation run before the caller follows it.
        return Robolectric.buildActivity(PushJumpActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun aRedEnvelopePushOpensItsPageWithTheToken() {
        logIn()
        // The URL already has a query string, so the assertion below expects the token joined with
        // & rather than ?.
        val jump = push("0", "http://127.0.0.1/files/red.html?a=1")
        val page = follow(jump, RedWebViewActivity::class.java)
        // This is read after logIn so it matches the token saved for this session.
        val token = SPUtils.getUserInfo()!!.token
        assertEquals("http://127.0.0.1/files/red.html?a=1&token=$token",
            page.intent.getBundleExtra("extra_key")!!.getString("webUrl"))
    }

    @Test
    fun aNoticePushOpensTheMainScreen() {
        logIn()
        follow(push("1"), MainActivity::class.java)
    }

    @Test
    fun closingARedEnvelopePageOpenedByAPushGoesToTheMainScreen() {
        logIn()
        val page = launch(RedWebViewActivity::class.java, Bundle().apply {
            // With source "0" the page counts as opened by a push, and closing it must then lead
            // to the main screen.
            putString("webUrl", "http://127.0.0.1/files/red.html"); putString("source", "0") })
        page.findViewById<View>(R.id.iv_close).performClick()
        follow(page, MainActivity::class.java)
    }

    @Test
    fun aVolumeKeyLeavesARedEnvelopePageOpenedByAPush() {
        logIn()
        val page = launch(RedWebViewActivity::class.java, Bundle().apply {
            putString("webUrl", "http://127.0.0.1/files/red.html"); putString("source", "0") })
        // Only ACTION_DOWN is dispatched. The checks require that the page starts no other screen
        // and does not finish.
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        idle()
        assertNull(shadowOf(page).nextStartedActivity)
        assertFalse(page.isFinishing)
    }
}
