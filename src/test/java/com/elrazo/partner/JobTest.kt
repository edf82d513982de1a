package com.elrazo.partner

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.view.detection.activity.detection.DetectionActivity
import com.elrazo.partner.view.main.activity.main.MainActivity
import com.elrazo.partner.view.mine.laidOut
import com.elrazo.partner.view.mine.row
import com.elrazo.partner.view.mine.tap
import com.elrazo.partner.view.user.activity.login.loginPwd.LoginPwdActivity
import com.elrazo.partner.stub.server.StubServer
import com.elrazo.partner.utils.SPUtils
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Base of the job tests: the app (MyApp) talks to the server stand-in on this machine through its
 * host setting, and RxJava runs on the test's thread, so a request is answered before the next line.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {

    @Before
    fun startServer() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        StubServer.stop()
        SPUtils.putString("APIHOST", StubServer.start())
    }

    @After
    fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Starts an activity as NavigationManager does: the bundle travels under "extra_key". */
    protected fun <A : Activity> launch(cls: Class<A>, bundle: Bundle? = null): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        if (bundle != null) intent.putExtra("extra_key", bundle)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** The activity that the last action started, launched as the platform would. */
    protected fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        if (intent.component?.className != cls.name) {
            throw AssertionError("${from.javaClass.simpleName} started ${intent.component?.className}, not ${cls.name}")
        }
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** Taps the row showing [text] in the picker that [from] opened, and returns the picker. */
    protected fun <A : Activity> pick(from: Activity, picker: Class<A>, text: String): A {
        val screen = follow(from, picker)
        tap(screen.findViewById<RecyclerView>(R.id.mRV).laidOut().row(text))
        return screen
    }

    /** The demo pages are fragments that no shell shows yet: logged in, they are put on the demo shell's screen. */
    protected fun <F : Fragment> showOnDemoShell(fragment: F): Pair<DetectionActivity, View> {
        logIn()
        val shell = launch(DetectionActivity::class.java)
        shell.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return shell to fragment.requireView()
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    protected fun lastDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** Taps a date field and picks this day (month 1–12) in the date picker that it opens. */
    protected fun pickDate(field: View, year: Int, month: Int, day: Int) {
        field.performClick()
        (lastDialog() as DatePickerDialog).apply { updateDate(year, month - 1, day); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
    }

    /** Logs in through the program's own login screen as the seeded partner; returns the main screen. */
    protected fun logIn(phone: String = "13912345678", password: String = "abc12345"): MainActivity {
        val login = launch(LoginPwdActivity::class.java)
        login.findViewById<EditText>(R.id.mPhone).setText(phone)
        login.findViewById<EditText>(R.id.mPwd).setText(password)
        login.findViewById<View>(R.id.mLogin).performClick()
        idle()
        return follow(login, MainActivity::class.java)
    }
}
