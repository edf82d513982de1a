/*
 * Checks that the course center lists the basic courses. Tapping one must open WebViewActivity
 * with its title and page URL in the "extra_key" bundle, and the advanced button must change the
 * list.
 */
package com.elrazo.partner.presentation.screen.coursecenter

import android.view.View
import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.view.main.activity.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** P34: the courses of each kind; open one. */
class CourseCenterTest : PresentationTest() {

    /**
     * Looks the list up anew on each call through the first attached fragment, so after the switch
     * it reads the list then shown.
     */
    private fun courses(center: FragmentActivity) = center.supportFragmentManager.fragments[0].view!!.findViewById<ListView>(R.id.lv_course)

    @Test
    fun thePartnerOpensACourse() {
        signIn()
        val center = launch(CourseCenterActivity::class.java) as FragmentActivity
        val basic = courses(center)
        assertEquals(listOf("合伙人入门：认识联盟POS", "第一台终端怎么绑定"), (0 until basic.adapter.count).map { basic.adapter.getItem(it) })
        // Position 1 is the second basic course.
        basic.performItemClick(null, 1, 1)
        idle()
        val web = shadowOf(center).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("第一台终端怎么绑定", web.getBundleExtra("extra_key")!!.getString("web_title"))
        // Only the URL's end is checked, because its start depends on the host setting.
        assertTrue(web.getBundleExtra("extra_key")!!.getString("web_url")!!.endsWith("/files/course-2.html"))
        center.findViewById<View>(R.id.btn_advanced).performClick()
        idle()
        assertEquals("团队管理与分润规则", courses(center).adapter.getItem(0))
    }
}
