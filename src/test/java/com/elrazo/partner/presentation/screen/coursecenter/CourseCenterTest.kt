package com.elrazo.partner.presentation.screen.coursecenter

import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.view.main.activity.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** P34: open a course of the course centre. */
class CourseCenterTest : PresentationTest() {

    @Test
    fun thePartnerOpensACourse() {
        signIn()
        val center = launch(CourseCenterActivity::class.java) as FragmentActivity
        val list = center.supportFragmentManager.fragments[0].view!!.findViewById<ListView>(R.id.lv_course)
        assertEquals(3, list.adapter.count)
        list.performItemClick(null, 0, 0)
        idle()
        val web = shadowOf(center).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(list.adapter.getItem(0), web.getBundleExtra("extra_key")!!.getString("web_title"))
    }
}
