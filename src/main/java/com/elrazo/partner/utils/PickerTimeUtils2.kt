/*
 * Date picker that writes yyyy-MM-dd or yyyy-MM into the TextView and then notifies a listener.
 * The dialog always shows a day column; in month mode the chosen day is dropped.
 */
package com.elrazo.partner.utils

import android.app.DatePickerDialog
import android.content.Context
import android.widget.TextView
import java.util.Calendar
import java.util.Locale

/**
 * 描述: 选择日期写入 TextView，确定后回调
 */
object PickerTimeUtils2 {

    /**
     * Called only after a date is confirmed in the dialog. Cancelling the dialog does not reach
     * it.
     */
    interface CheckConfirmListener {
        /**
         * 选好日期后调用
         */
        fun onSearchClick()
    }

    /**
     * @param isDay true 时为年-月-日，否则为年-月
     */
    fun chooseTime(context: Context, tv: TextView, listener: CheckConfirmListener?, isDay: Boolean) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, dayOfMonth ->
            val date = if (isDay) {
                String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
            } else {
                // Month mode: month 0 becomes 01 and the day is ignored.
                String.format(Locale.CHINA, "%04d-%02d", year, month + 1)
            }
            tv.text = date
            // Runs after the text is set, so the listener can read the new value from tv. A null
            // listener skips the callback.
            listener?.onSearchClick()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
