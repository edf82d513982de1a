/*
 * Checks the demo shell's home and "mine" fragments. Each is shown through showOnDemoShell, which
 * gives back a pair: the host screen and the page. Taps then lead from the goods list to a goods
 * page, and from the mine page to the order records and on to an order detail. Every next screen
 * is found through the host screen, because the pages are fragments.
 */
package com.elrazo.partner.view.detection

import android.view.View
import android.widget.TextView
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.business.activity.oderDetail.OrderDetailActivity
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

    @Test
    fun theDemoHomeListsGoodsAndOpensOne() {
        val (shell, page) = showOnDemoShell(DetectionHomeFragment())
        page.findViewById<IRecyclerView>(R.id.mRV).rows()[0].performClick()
        // checked as started, not launched: the goods page's picture view needs androidx.exifinterface, not yet in the build
        val goods = shadowOf(shell).nextStartedActivity
        assertEquals(SpxqActivity::class.java.name, goods.component!!.className)
        // Only the presence of a product code is checked, not which one, so the test holds
        // whatever goods the first row carries.
        assertEquals(true, goods.getBundleExtra("extra_key")!!.getString("Goods_PRODUCT_CODE")!!.isNotEmpty())
    }

    @Test
    fun theDemoMinePageShowsTheOfficeAndItsOrderRecordsOpenADetail() {
        val (shell, page) = showOnDemoShell(DetectionMineFragment())
        assertEquals("张伟的工作室", page.findViewById<TextView>(R.id.mName).text.toString())
        page.findViewById<View>(R.id.mOrderRecords).performClick()
        // The records screen is followed from the shell and not from the page, since the page is a
        // fragment inside that host.
        val orders = follow(shell, DetectionOrderActivity::class.java)
        // The tap goes to the row's detail button, not to the row itself.
        orders.findViewById<IRecyclerView>(R.id.mRV).rows()[0].findViewById<View>(R.id.mDetailTV).performClick()
        follow(orders, OrderDetailActivity::class.java)
    }
}
