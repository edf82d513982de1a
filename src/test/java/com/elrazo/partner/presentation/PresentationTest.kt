package com.elrazo.partner.presentation

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.elrazo.partner.JobTest
import com.elrazo.partner.utils.DoubleClickUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the earlier layer's job tests (presentation/). Its screens read the session from the "Qpos"
 * preferences that its login screen wrote; that screen is now the program's LoginPwdActivity, so signIn()
 * logs in there, which writes the session under the earlier layer's keys.
 */
abstract class PresentationTest : JobTest() {

    protected fun qpos(): SharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("Qpos", 0)

    protected fun signIn() {
        val main = logIn()
        while (shadowOf(main).nextStartedActivityForResult != null) Unit // the login's own starts are not the test's
    }

    /** Taps the button of this text on the dialog shown last (the layer's AlertDialog). */
    protected fun tapDialogButton(text: String) {
        fun find(v: View): View? = if (v is Button && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
        find(lastDialog()!!.window!!.decorView)!!.performClick()
        idle()
    }

    /** The user takes a moment before the next tap (the screens, and ButterKnife's click binding, drop quick repeats). */
    protected fun pause() {
        idle()
        DoubleClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }
}
