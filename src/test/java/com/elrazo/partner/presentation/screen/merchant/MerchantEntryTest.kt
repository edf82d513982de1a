/*
 * Opens the way-in screen after sign-in and taps the personal option. It then checks that the
 * individual base-info form follows and that innettype "1" is written to Qpos, the value
 * IndividualMerchantTest sets by hand.
 */
package com.elrazo.partner.presentation.screen.merchant

import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.merchant.innet.CaseInNetWayActivity
import com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo.IndMerchantBaseInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** P17: entering a new merchant starts with choosing its type. */
class MerchantEntryTest : PresentationTest() {

    @Test
    fun choosingAnIndividualMerchantOpensItsBaseInfoForm() {
        signIn()
        // pause() keeps the first tap here from being taken as a repeat of the login tap.
        pause()
        val way = launch(CaseInNetWayActivity::class.java)
        way.findViewById<View>(R.id.rv_personal_netin).performClick()
        idle()
        follow(way, IndMerchantBaseInfoActivity::class.java)
        assertEquals("1", qpos().getString("innettype", ""))
    }
}
