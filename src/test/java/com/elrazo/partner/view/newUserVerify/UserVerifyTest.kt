/*
 * Checks the real-name verification screen from two starting points: a partner signed in by a
 * number without a real name is passed straight on to the ID check, and one opened with a "status"
 * of "2" shows a start date but refuses confirm without card photos.
 */
package com.elrazo.partner.view.newUserVerify

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.mine.activity.bind.idVerify.IDVerifyActivity
import com.elrazo.partner.view.newUserVerify.userverify.UserVerifyActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** A58 real-name verification: who is sent to the ID check first, and what a submission needs. */
class UserVerifyTest : JobTest() {

    @Test
    fun aPartnerWhoIsNotYetAMerchantIsSentToTheIdCheck() {
        logIn("13900000002") // not yet real-named
        val verify = launch(UserVerifyActivity::class.java, Bundle())
        follow(verify, IDVerifyActivity::class.java)
    }

    @Test
    fun aKnownIdentityFillsItsDatesAndStillNeedsTheCardPhotos() {
        logIn()
        val verify = launch(UserVerifyActivity::class.java, Bundle().apply { putString("status", "2") })
        assertEquals("2015-01-01", verify.findViewById<TextView>(R.id.mLegalStartTime).text.toString())
        // Confirm with the dates filled but nothing uploaded stops at the first missing image.
        verify.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals("请上传身份证正面照片", lastToast())
    }
}
