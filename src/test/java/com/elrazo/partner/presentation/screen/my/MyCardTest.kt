package com.elrazo.partner.presentation.screen.my

import android.content.Intent
import android.view.View
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.my.businesscard.MyCardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** P35: share my business card to invite partners. */
class MyCardTest : PresentationTest() {

    @Test
    fun thePartnerSharesTheInviteLink() {
        signIn()
        // what the My tab caches from u/PartnerInfo (partnerName, spreadCode, sharingLink); that tab has no host in the program
        qpos().edit().putString("partnername", "张伟").putString("partnercode", "D8800001")
            .putString("sharelink", "http://127.0.0.1/invite/D8800001").commit()
        val card = launch(MyCardActivity::class.java)
        card.findViewById<View>(R.id.btn_share).performClick()
        idle()
        val chooser = shadowOf(card).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("http://127.0.0.1/invite/D8800001", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
