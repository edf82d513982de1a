package com.elrazo.partner.view.serviceProvider

import android.widget.TextView
import com.androidkun.xtablayout.XTabLayout
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** B45: the service-provider home shows the office's statistics. */
class ServiceProviderMainTest : JobTest() {

    @Test
    fun theServiceProviderHomeShowsItsOwnStatisticsOfTheChosenPeriod() {
        logIn("13900000002")
        val main = launch(ServiceProviderMainActivity::class.java)
        // its own income, and the trades of its team (its partner 张伟's merchants)
        assertEquals("36.00", main.findViewById<TextView>(R.id.mAmountMine).text.toString())
        assertEquals("1556.00", main.findViewById<TextView>(R.id.mAmountDirectly).text.toString())
        main.findViewById<XTabLayout>(R.id.mTabLayout).getTabAt(1)!!.select() // 今日
        assertEquals("0.00", main.findViewById<TextView>(R.id.mAmountDirectly).text.toString())
    }
}
