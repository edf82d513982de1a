package com.elrazo.partner.view.push

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.view.push.activity.jump.PushJumpActivity
import com.elrazo.partner.view.redweb.activity.RedWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A60 open a push notification, A61 the red-envelope page. */
class PushTest : JobTest() {

    private fun push(type: String, payload: String = ""): PushJumpActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PushJumpActivity::class.java)
            .putExtra("type", type).putExtra("payload", payload).putExtra("msgId", "MSG1")
        return Robolectric.buildActivity(PushJumpActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun aRedEnvelopePushOpensItsPageWithTheToken() {
        logIn()
        val jump = push("0", "http://127.0.0.1/files/red.html?a=1")
        val page = follow(jump, RedWebViewActivity::class.java)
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
            putString("webUrl", "http://127.0.0.1/files/red.html"); putString("source", "0") })
        page.findViewById<View>(R.id.iv_close).performClick()
        follow(page, MainActivity::class.java)
    }
}
