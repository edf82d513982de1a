/*
 * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 28px.
 */
package com.elrazo.partner.utils

import android.content.Context

object DensityUtil {

    fun dip2px(context: Context, dpValue: Float): Int =
            (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
