/*
 * Opens the red-envelope screen with type "0" and waits for its tabs. It then finds each tab's
 * fragment by simple class name and lays out that fragment's list at a fixed size, so rows can be
 * clicked by child index. The tests check the page an unopened envelope opens, that paging moves
 * the tab highlight, and the detail row of an expired envelope.
 */
package com.elrazo.partner.view.voucher

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.redweb.activity.RedWebViewActivity
import com.elrazo.partner.view.rows
import com.elrazo.partner.view.voucher.activity.RedEnvelopesActivity
import com.elrazo.partner.view.voucher.activity.detail.RedEnvelopesDetailActivity
import com.google.android.material.tabs.TabLayout
import androidx.viewpager.widget.ViewPager
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** B49: red envelopes. */
class RedEnvelopesTest : JobTest() {

    /** The red-envelope screen with its tabs built (they come 64 ms after the screen, from a timer). */
    private fun redEnvelopes(): RedEnvelopesActivity {
        val red = launch(RedEnvelopesActivity::class.java, Bundle().apply { putString("type", "0") })
        // The sleep lets well over 64 ms of real time pass for the timer, and idleFor then runs
        // what is queued on the main looper.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return red
    }

    /** The list of a tab's fragment, laid out. */
    private fun list(red: RedEnvelopesActivity, fragment: String): RecyclerView {
        // first throws if no attached fragment has this simple class name, which fails the test
        // early.
        val tab = red.supportFragmentManager.fragments.first { it.javaClass.simpleName == fragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.mRV)
        // A fixed 480 by 1600 pixel size lays the rows out without a window, and getChildAt only
        // returns rows that are attached.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return list
    }

    @Test
    fun anUnopenedRedEnvelopeOpensItsPageWithTheSession() {
        logIn()
        val red = redEnvelopes()
        list(red, "RedEnvelopes1Fragment").getChildAt(2).performClick()
        val web = follow(red, RedWebViewActivity::class.java)
        val url = web.intent.getBundleExtra("extra_key")!!.getString("webUrl")!!
        // The URL carries the envelope id and the saved session token, so the page opens signed
        // in; the URL is also the failure message.
        assertTrue(url, url.endsWith("files/red.html?cpnUid=RE1&token=" + com.elrazo.partner.utils.SPUtils.getUserInfo()!!.token))
    }

    @Test
    fun aSwipedToPageHighlightsItsTab() {
        logIn()
        val red = redEnvelopes()
        red.findViewById<ViewPager>(R.id.mVP).currentItem = 2 // 已过期
        idle()
        // Item 2 is the third page, so the TabLayout must follow the pager to tab 2.
        assertEquals(2, red.findViewById<TabLayout>(R.id.mTabLayout).selectedTabPosition)
    }

    @Test
    fun anExpiredRedEnvelopeShowsHowItWasUsed() {
        logIn()
        val red = redEnvelopes()
        red.findViewById<TabLayout>(R.id.mTabLayout).getTabAt(2)!!.select()
        idle()
        // The tab is selected and the looper idled first, so that the third page's fragment and
        // list exist.
        list(red, "RedEnvelopes3Fragment").getChildAt(2).performClick()
        // the detail's answer comes after the screen is set up, as on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        val detail = follow(red, RedEnvelopesDetailActivity::class.java)
        val rows = detail.findViewById<IRecyclerView>(R.id.mRV)
        assertEquals(View.VISIBLE, rows.visibility)
        val row = rows.rows().single()
        assertEquals("核销", row.findViewById<TextView>(R.id.mType).text.toString())
        // The single usage row shows the use type and the amount, with two decimals and 元.
        assertEquals("50.00元", row.findViewById<TextView>(R.id.mMakeMoney).text.toString())
    }
}
