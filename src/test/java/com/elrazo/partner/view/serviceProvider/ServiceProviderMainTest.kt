package com.elrazo.partner.view.serviceProvider

import android.widget.TextView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** B45: the service-provider home shows the office's statistics. */
class ServiceProviderMainTest : JobTest() {

    @Test
    fun theServiceProviderHomeShowsTheOfficeStatistics() {
        logIn()
        val main = launch(ServiceProviderMainActivity::class.java)
        assertEquals("3280.00", main.findViewById<TextView>(R.id.mAmountMine).text.toString())
        assertEquals("2080.00", main.findViewById<TextView>(R.id.mTeamSePrTrVolume).text.toString())
    }
}
