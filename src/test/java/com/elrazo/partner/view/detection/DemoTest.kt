package com.elrazo.partner.view.detection

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.business.activity.oderDetail.OrderDetailActivity
import com.elrazo.partner.view.detection.activity.detection.DetectionActivity
import com.elrazo.partner.view.detection.activity.order.DetectionOrderActivity
import com.elrazo.partner.view.detection.fragment.main.DetectionHomeFragment
import com.elrazo.partner.view.detection.fragment.me.DetectionMineFragment
import com.elrazo.partner.view.home.activity.header.spxq.SpxqActivity
import com.elrazo.partner.view.rows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A55 the demo goods list, demo "mine" page and demo order records; A49 an order's detail. */
class DemoTest : JobTest() {

    /** The demo pages are fragments that no shell shows yet: they are put on the demo shell's screen. */
    private fun <F : Fragment> show(fragment: F): Pair<DetectionActivity, View> {
        logIn()
        val shell = launch(DetectionActivity::class.java)
        shell.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return shell to fragment.requireView()
    }

    @Test
    fun theDemoHomeListsGoodsAndOpensOne() {
        val (shell, page) = show(DetectionHomeFragment())
        page.findViewById<IRecyclerView>(R.id.mRV).rows()[0].performClick()
        // checked as started, not launched: the goods page's picture view needs androidx.exifinterface, not yet in the build
        val goods = shadowOf(shell).nextStartedActivity
        assertEquals(SpxqActivity::class.java.name, goods.component!!.className)
        assertEquals(true, goods.getBundleExtra("extra_key")!!.getString("Goods_PRODUCT_CODE")!!.isNotEmpty())
    }

    @Test
    fun theDemoMinePageShowsTheOfficeAndItsOrderRecordsOpenADetail() {
        val (shell, page) = show(DetectionMineFragment())
        assertEquals("张伟的工作室", page.findViewById<TextView>(R.id.mName).text.toString())
        page.findViewById<View>(R.id.mOrderRecords).performClick()
        val orders = follow(shell, DetectionOrderActivity::class.java)
        orders.findViewById<IRecyclerView>(R.id.mRV).rows()[0].findViewById<View>(R.id.mDetailTV).performClick()
        follow(orders, OrderDetailActivity::class.java)
    }
}
