package com.elrazo.partner.view.member

import androidx.viewpager.widget.ViewPager
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.member.activity.rights.MineRightsActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** A43 member rights: a page per channel (its buy button ends at an empty showMemberProfCfg, so no purchase follows). */
class BuyRightsTest : JobTest() {

    @Test
    fun theRightsPageShowsEachChannel() {
        logIn()
        val rights = launch(MineRightsActivity::class.java)
        val pager = rights.findViewById<ViewPager>(R.id.mVP)
        assertEquals("联盟POS", pager.adapter!!.getPageTitle(0).toString())
    }
}
