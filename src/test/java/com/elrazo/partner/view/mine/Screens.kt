package com.elrazo.partner.view.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import org.robolectric.Shadows.shadowOf
import java.time.Duration

private var lastTap = 0L

/**
 * Clicks as a user does: after the screens' double-click guard (one second of wall-clock time, which
 * the test clock does not move) has passed, then lets the answer arrive.
 */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    val wait = lastTap + 1100 - System.currentTimeMillis()
    if (wait > 0) Thread.sleep(wait)
    lastTap = System.currentTimeMillis()
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lays a list out tall enough to hold all its rows. */
fun RecyclerView.laidOut(): RecyclerView {
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 8000)
    return this
}

/** The row of a laid-out list that shows [text]. */
fun RecyclerView.row(text: String): View = (0 until childCount).map { getChildAt(it) }.firstOrNull { shows(it, text) }
        ?: throw AssertionError("no row shows $text")

fun shows(view: View, text: String): Boolean = when (view) {
    is TextView -> view.text.toString() == text
    is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
    else -> false
}

/** The app's CommonDialogFragment on [activity] (shown under the tag "test"). */
fun dialogOf(activity: FragmentActivity): DialogFragment {
    shadowOf(Looper.getMainLooper()).idle()
    return activity.supportFragmentManager.findFragmentByTag("test") as DialogFragment? ?: throw AssertionError("no dialog shown")
}

fun dialogText(activity: FragmentActivity): String =
        dialogOf(activity).requireView().findViewById<TextView>(R.id.mContent).text.toString()

fun confirmDialog(activity: FragmentActivity) = tap(dialogOf(activity).requireView().findViewById(R.id.mConfirm))
