package com.elrazo.partner.view.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.JobTest
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import com.elrazo.partner.view.home.fragment.home2.Home2Fragment
import com.elrazo.partner.view.main.activity.main.MainActivity
import org.robolectric.Shadows.shadowOf

/** What the home part's job tests share: the logged-in home tab, lists laid out and tapped, the next screen. */
abstract class HomeJobTest : JobTest() {

    protected lateinit var main: MainActivity

    /** Logs in and returns the home tab of the main screen. */
    protected fun home(): Home2Fragment {
        main = logIn()
        return main.supportFragmentManager.fragments.filterIsInstance<Home2Fragment>().first()
    }

    /** Measures and lays out a view (a list binds its rows, a pager adds its pages). */
    protected fun <V : View> laidOut(view: V): V {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 480, 2400)
        return view
    }

    /** The first fragment of this type that the screen shows, after laying the screen out. */
    protected inline fun <reified F : Fragment> shownFragment(screen: FragmentActivity): F {
        laidOut(screen.window.decorView)
        idle()
        return screen.supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /** Whether the screen shows this text somewhere (lists and headers laid out first). */
    protected fun shows(screen: Activity, text: String): Boolean = shows(laidOut(screen.window.decorView), text)

    protected fun shows(view: View, text: String): Boolean = (view is TextView && view.text.toString() == text) ||
        (view is ViewGroup && (0 until view.childCount).any { shows(view.getChildAt(it), text) })

    /** The row holder at an adapter position (an IRecyclerView's own rows start at 2). */
    protected fun row(list: RecyclerView, position: Int): View =
        laidOut(list).findViewHolderForAdapterPosition(position)?.itemView
            ?: throw AssertionError("no row $position of ${list.adapter?.itemCount}")

    protected fun tap(list: RecyclerView, position: Int) {
        row(list, position).performClick()
        idle()
    }

    /**
     * Answers reach the screen through the main looper (at the next idle), as on a device where they
     * come after the screen's set-up: for screens that ask the server before their lists exist.
     */
    protected fun answersAfterSetUp() =
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }

    /** The screen the last action asked for, not launched (its class and extras). */
    protected fun started(from: Activity): Intent =
        shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")

    protected fun Intent.extra(key: String): Any? = getBundleExtra("extra_key")?.get(key)

    protected fun Intent.screen(): String = component!!.className.substringAfterLast('.')
}
