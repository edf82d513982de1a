package com.elrazo.partner.presentation.screen.social

import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.social.team.MyTeamActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** P29: the team overview of my team. */
class MyTeamTest : PresentationTest() {

    @Test
    fun thePartnerSeesTheTeamOverview() {
        signIn()
        val team = launch(MyTeamActivity::class.java)
        assertEquals("4", team.findViewById<TextView>(R.id.text_teamnum).text.toString())
        assertEquals("3", team.findViewById<TextView>(R.id.text_nocertifion).text.toString())
    }
}
