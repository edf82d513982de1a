/*
 * Opens a date dialog preset to today and writes the picked date into the TextView as yyyy-MM-dd.
 * Nothing else is notified.
 */
package com.elrazo.partner.utils

import android.app.DatePickerDialog
import android.content.Context
import android.widget.TextView
import java.util.Calendar
import java.util.Locale

/**
 * 描述: 选择日期并写入 TextView（yyyy-MM-dd）
 */
object PickerTimeUtils {

    fun showDatePicker(context: Context, tv: TextView) {
        val calendar = Calendar.getInstance()
        // DatePicker months are 0-based, so month 0 is written as 01. The fixed locale keeps the
        // digits ASCII whatever the device locale is.
        DatePickerDialog(context, { _, year, month, dayOfMonth ->
            tv.text = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
