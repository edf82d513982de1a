package com.elrazo.partner.view.voucher

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.redweb.activity.RedWebViewActivity
import com.elrazo.partner.view.voucher.activity.RedEnvelopesActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** B49: red envelopes. */
class RedEnvelopesTest : JobTest() {

    @Test
    fun anUnopenedRedEnvelopeOpensItsPageWithTheSession() {
        logIn()
        val red = launch(RedEnvelopesActivity::class.java, Bundle().apply { putString("type", "0") })
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val unused = red.supportFragmentManager.fragments.first { it.javaClass.simpleName == "RedEnvelopes1Fragment" }
        val list = unused.requireView().findViewById<RecyclerView>(R.id.mRV)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        list.getChildAt(2).performClick()
        val web = follow(red, RedWebViewActivity::class.java)
        val url = web.intent.getBundleExtra("extra_key")!!.getString("webUrl")!!
        assertTrue(url, url.endsWith("files/red.html?cpnUid=RE1&token=" + com.elrazo.partner.utils.SPUtils.getUserInfo()!!.token))
    }
}
