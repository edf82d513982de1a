/*
 * Checks the team screens as a signed-in partner. The test reads the team figures and names
 * through the text helper, then follows the details tap to the member grid. A second test reads
 * the opening text of the bible screen.
 */
package com.elrazo.partner.presentation.screen.social

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.social.bible.SocialBibleActivity
import com.elrazo.partner.presentation.screen.social.team.MyTeamActivity
import com.elrazo.partner.presentation.screen.social.team.TeamNumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** P29: my team, its figures and members; the business bible. */
class MyTeamTest : PresentationTest() {

    /**
     * If the id is not on the screen, findViewById yields null and the .text call throws, which
     * fails the test.
     */
    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun thePartnerSeesTheTeamAndItsMembers() {
        signIn()
        val team = launch(MyTeamActivity::class.java)
        // Equal tops of the back and share icons show that both sit on the same title row after
        // layout.
        assertEquals(team.findViewById<View>(R.id.img_myteam_back).top, team.findViewById<View>(R.id.img_myteam_share).top) // one title row
        assertEquals(listOf("4", "3", "1556.00", "220.56", "1"),
            listOf(R.id.text_teamnum, R.id.text_nocertifion, R.id.text_alltrad, R.id.text_income, R.id.rank_num).map { text(team, it) })
        // the partner leads, the direct partners follow
        assertEquals(listOf("张伟", "王芳", "刘洋", "陈静"),
            listOf(R.id.tv_name_first, R.id.tv_name_second, R.id.tv_name_third, R.id.tv_name_fourth).map { text(team, it) })
        team.findViewById<View>(R.id.text_teamdetails).performClick()
        val members: android.app.Activity = follow(team, TeamNumActivity::class.java)
        val grid = members.findViewById<AdapterView<*>>(R.id.mygridview)
        // The grid's cells are built with getView directly, so every member is read without laying
        // out the grid. The first cell, the leader's, carries a suffix after the name.
        assertEquals(listOf("张伟（队长）", "王芳", "刘洋", "陈静"), (0 until grid.adapter.count)
            .map { grid.adapter.getView(it, null, grid).findViewById<TextView>(R.id.tv_name).text.toString() })
    }

    @Test
    fun theBibleShowsTheAcquirersLicence() {
        signIn()
        val bible = launch(SocialBibleActivity::class.java)
        assertTrue(text(bible, R.id.tv_bible).startsWith("联盟支付科技有限公司\n法人：陈立"))
    }
}
