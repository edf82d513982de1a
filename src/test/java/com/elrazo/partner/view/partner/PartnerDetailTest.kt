package com.elrazo.partner.view.partner

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.view.home.activity.header.hbxq.HbxqActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A28 a partner's detail: its activated merchants and its revenue (no screen opens it yet). */
class PartnerDetailTest : JobTest() {

    @Test
    fun aPartnersDetailListsItsActivatedMerchants() {
        logIn()
        val partner = Gson().fromJson("""{"sonOfficeCode":"OF20230011","sonOfficeName":"王芳的工作室"}""",
            DevelopOfficeDetailResponse.DevelopDetailItemInfo::class.java)
        val detail = launch(HbxqActivity::class.java, Bundle().apply {
            putString("Hbgl_DEVELOP_TYPE", "1"); putSerializable("Hbgl_DIRECT_TEAM", partner) })
        assertEquals(2, detail.findViewById<ViewPager>(R.id.mVP).adapter!!.count)
        assertTrue(lastToast() ?: "empty", detail.findViewById<IRecyclerView>(R.id.mRV).iAdapter.itemCount > 0)
    }
}
