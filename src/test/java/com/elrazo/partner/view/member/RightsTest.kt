/*
 * Opens MyRightsActivity for a logged-in partner and checks that its pager holds a single business
 * page titled POS业务.
 */
package com.elrazo.partner.view.member

import androidx.viewpager.widget.ViewPager
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.member.activity.myRights.MyRightsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** A42 my business rights: one page per business. */
class RightsTest : JobTest() {

    @Test
    fun myRightsShowAPagePerBusiness() {
        logIn()
        val rights = launch(MyRightsActivity::class.java)
        val pager = rights.findViewById<ViewPager>(R.id.mVP)
        assertEquals(1, pager.adapter!!.count)
        assertEquals("POS业务", pager.adapter!!.getPageTitle(0).toString())
    }
}
