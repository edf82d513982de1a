/*
 * Starts SplashActivity under different stored flags and checks where it routes: to the policy
 * dialog and then the guide on a first launch, to login once the guide was seen, and to the main
 * screen when a user is stored. Each test advances the main looper by two seconds so the splash's
 * delayed routing has run before the started activity is followed.
 */
package com.elrazo.partner.view.main

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.view.main.activity.guide.GuideActivity
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.view.main.activity.splash.SplashActivity
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A1, the start: the launcher asks for the user policy on the first launch, then routes by what the
 * app has stored. `mvn -B -q test -Dtest=StartTest` prints where the program arrives.
 */
class StartTest : JobTest() {

    @Test
    fun firstLaunchAsksForThePolicyThenShowsTheGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val policy = lastDialog()
        assertNotNull("the user-policy dialog shows", policy)
        println("start: ${splash.javaClass.simpleName} shows the user-policy dialog")
        policy!!.findViewById<View>(R.id.mAgree).performClick()
        // Agreeing stores the policy flag as true. The later tests set that flag directly to skip
        // the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(true, SPUtils.getBoolean(SPUtils.policyKey()))
        val guide = follow(splash, GuideActivity::class.java)
        assertEquals(3, guide.findViewById<ViewPager>(R.id.mVP).adapter!!.count) // its own pages
        println("start: arrived at ${guide.javaClass.simpleName}")
    }

    @Test
    fun aLoggedOutUserWhoSawTheGuideGoesToLogin() {
        // With both the policy flag and the first-launch flag set, neither the dialog nor the
        // guide is shown.
        SPUtils.putBoolean(SPUtils.policyKey(), true)
        SPUtils.putBoolean(SPUtils.firstLaunchKey(), true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        follow(splash, LoginPwdActivity::class.java)
    }

    @Test
    fun turningTheScreenOnTheSplashOpensTheLoginOnce() {
        SPUtils.putBoolean(SPUtils.policyKey(), true)
        SPUtils.putBoolean(SPUtils.firstLaunchKey(), true)
        // recreate() runs before the delay has passed, and the two seconds then run on the rebuilt
        // screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        follow(splash.get(), LoginPwdActivity::class.java)
        // follow takes the one login start; no second start may be queued after it.
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun aLoggedInPartnerGoesStraightToTheMainScreen() {
        logIn()
        SPUtils.putBoolean(SPUtils.policyKey(), true)
        SPUtils.putBoolean(SPUtils.firstLaunchKey(), true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        follow(splash, MainActivity::class.java)
    }
}
