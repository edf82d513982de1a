/*
 * Rotates a view from one angle to another, in degrees, over the given number of milliseconds; a
 * null view is ignored.
 */
package com.elrazo.partner.utils

import android.animation.ObjectAnimator
import android.view.View

object AnimationUtils {

    /**
     * 旋转 view（如展开 / 收起的箭头）
     */
    fun rotate(view: View?, duration: Long, from: Float, to: Float) {
        if (view == null) {
            return
        }
        ObjectAnimator.ofFloat(view, "rotation", from, to).setDuration(duration).start()
    }
}
