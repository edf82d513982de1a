/*
 * Opens a partner's detail screen for a partner parsed from JSON, lays out its window so the pager
 * builds its pages, and checks that the revenue page lists that partner's earnings.
 */
package com.elrazo.partner.view.partner

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.aspsine.irecyclerview.IRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.model.data.mine.OfficeEarnDetailResponse
import com.elrazo.partner.view.home.activity.header.hbxq.HbxqActivity
import com.elrazo.partner.view.home.fragment.header.hbxq.revenue.RevenueFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A28 a partner's detail: its activated merchants and its revenue (no screen opens it yet). */
class PartnerDetailTest : JobTest() {

    @Test
    fun aPartnersDetailShowsThatPartnersRevenue() {
        logIn()
        val partner = Gson().fromJson("""{"sonOfficeCode":"OF20230011","sonOfficeName":"王芳的工作室"}""",
            DevelopOfficeDetailResponse.DevelopDetailItemInfo::class.java)
        val detail = launch(HbxqActivity::class.java, Bundle().apply {
            // The partner travels as a Serializable extra next to a develop type of "1"; only its
            // code and name are set.
            putString("Hbgl_DEVELOP_TYPE", "1"); putSerializable("Hbgl_DIRECT_TEAM", partner) })
        assertEquals(2, detail.findViewById<ViewPager>(R.id.mVP).adapter!!.count)
        // ViewPager adds its page fragments while it is measured, so the decor view is measured
        // and laid out at 1080 by 1920 before idle lets the pages load.
        detail.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        idle()
        // single() fails the test if no revenue page, or more than one, was added.
        val revenue = detail.supportFragmentManager.fragments.filterIsInstance<RevenueFragment>().single()
        val rows = (revenue.requireView().findViewById<IRecyclerView>(R.id.mRV).iAdapter as BaseQuickAdapter<*, *>).data
        // 王芳's own earnings, not the signed-in partner's
        assertEquals(listOf("2023-05-17"), rows.map { (it as OfficeEarnDetailResponse.EarnDetailInfo).payDate })
    }
}
