package com.elrazo.partner.presentation.screen.social

import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.social.addvalue.performance.PerformanceQueryActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** P26: this month's credit-card referral performance. */
class PerformanceTest : PresentationTest() {

    @Test
    fun thePartnerSeesThisMonthsReferralPerformance() {
        signIn()
        val performance = launch(PerformanceQueryActivity::class.java)
        assertEquals("5", performance.findViewById<TextView>(R.id.tv_amount1).text.toString())
        assertEquals("3", performance.findViewById<TextView>(R.id.tv_amount2).text.toString())
        assertEquals("120.00", performance.findViewById<TextView>(R.id.tv_amount3).text.toString())
    }
}
