/*
 * Logs in the seeded partner with logIn() and checks that the saved user holds its phone number
 * and a non-blank token.
 */
package com.elrazo.partner.view.user

import com.elrazo.partner.JobTest
import com.elrazo.partner.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A4: log in with phone and password. */
class LoginTest : JobTest() {

    @Test
    fun theSeededPartnerLogsInAndReachesTheMainScreen() {
        logIn()
        val user = SPUtils.getUserInfo()!!
        assertEquals("13912345678", user.mobile)
        assertFalse(user.token.isNullOrBlank())
    }
}
