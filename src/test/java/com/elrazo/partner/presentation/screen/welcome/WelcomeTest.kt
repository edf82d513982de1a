/*
 * Tests the splash screen's timing with a TestScheduler in place of RxJava's computation
 * scheduler, so the two-second wait passes only when the test moves the clock forward. afterSplash
 * installs a new clock, launches the splash and advances it two seconds. It then returns the class
 * name of the next started activity, or null if none was started. Where the splash leads depends
 * on two flags in the qpos preferences, which the last test sets one after the other.
 */
package com.elrazo.partner.presentation.screen.welcome

import android.widget.ImageView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.view.main.activity.guide.GuideActivity
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** P36: the earlier layer's splash shows its picture, then leads to the guide, the login or the main screen after two seconds. */
class WelcomeTest : PresentationTest() {

    private fun afterSplash(): String? {
        val clock = TestScheduler()
        // The handler is set before the launch so that the splash schedules its timer on this
        // clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val welcome = launch(WelcomeActivity::class.java)
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        idle()
        return shadowOf(welcome).nextStartedActivity?.component?.className
    }

    @Test
    fun theSplashShowsItsPictureWhileItCountsDown() {
        // A clock that is never advanced keeps the splash on screen while its picture is checked.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        val welcome = launch(WelcomeActivity::class.java)
        val picture = welcome.llSplash.getChildAt(0) as ImageView
        assertEquals(R.drawable.main_icon_splash, shadowOf(picture.drawable).createdFromResId)
        // isShown together with a positive height shows that the picture was laid out visible, not
        // merely set.
        assertTrue(picture.isShown && picture.height > 0)
    }

    @Test
    fun theFirstStartShowsTheGuide() {
        assertEquals(GuideActivity::class.java.name, afterSplash())
    }

    @Test
    fun laterStartsGoToLoginOrWithASavedPasswordToTheMainScreen() {
        // commit writes synchronously, so the flag is in place before the launch reads it.
        qpos().edit().putString("isfirststart", "1").commit()
        assertEquals(LoginPwdActivity::class.java.name, afterSplash())
        // isfirststart is still set, so this second launch differs from the first only by the
        // saved-password flag.
        qpos().edit().putBoolean("ifSavePwd", true).commit()
        assertEquals(MainActivity::class.java.name, afterSplash())
    }
}
