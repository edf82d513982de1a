/*
 * Runs two college screens under Robolectric. One test grants the phone permission, opens the call
 * screen with a number in its bundle and checks the dial intent that confirming starts. The other
 * logs in, opens the classroom list and taps its first row.
 */
package com.elrazo.partner.view.college

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.college.activity.call.CallActivity
import com.elrazo.partner.view.college.activity.classroom.ClassRoomActivity
import com.elrazo.partner.view.college.activity.detail.classroom.ClassRoomDetailActivity
import com.elrazo.partner.view.rows
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A53 call customer service, A54 the classroom list. */
class CollegeTest : JobTest() {

    @Test
    fun confirmingTheCallOpensTheDialerWithTheServiceNumber() {
        // The permission is granted before the screen is launched, so the call screen already
        // holds it when confirm is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val call = launch(CallActivity::class.java, Bundle().apply { putString("COLLEGE_PHONE", "4008001234") })
        call.findViewById<View>(R.id.mConfirm).performClick()
        val dial = shadowOf(call).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number given under COLLEGE_PHONE comes back as a tel: URI, so the extra reaches the
        // dialer unchanged.
        assertEquals("tel:4008001234", dial.dataString)
    }

    @Test
    fun aClassroomOpensFromTheList() {
        // The login comes before launch, so the classroom list starts with a session already in
        // place.
        logIn()
        val rooms = launch(ClassRoomActivity::class.java)
        rooms.findViewById<IRecyclerView>(R.id.mRV).rows()[0].performClick()
        follow(rooms, ClassRoomDetailActivity::class.java)
    }
}
