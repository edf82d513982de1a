/*
 * Shows a non-cancelable, full-width dialog with a service phone number. Confirm passes that
 * number to onMobileCall and dismisses, while close just dismisses. Holding the changeHost view
 * for over 30 seconds flips a stored ISSHOWCHANGE flag, notifies onHostChanged and closes the
 * dialog. The touch listener captures a local that carries the press start time from one event to
 * the next.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import com.elrazo.partner.R
import com.elrazo.partner.utils.SPUtils
import kotlinx.android.synthetic.main.mine_dialog_layout_customer_service.view.*

object CustomerServiceDialog {

    fun show3(context: Context, mobile: String, listener: CustomerServiceListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.mine_dialog_layout_customer_service, null)
        dialog.setContentView(view)

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val window = dialog.window!!

        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_anim_style)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.show()

        view.mPhone.text = mobile

        view.mConfirm.setOnClickListener {
            listener.onMobileCall(mobile)
            dialog.dismiss()
        }

        view.mClose.setOnClickListener { dialog.dismiss() }

        var startTime: Long = 0

        // 长按超过30秒切换 ISSHOWCHANGE 开关
        view.changeHost.setOnTouchListener { v, event ->
            if (event.action == (MotionEvent.ACTION_DOWN)) {
                startTime = System.currentTimeMillis();
            } else if (event.action == (MotionEvent.ACTION_UP)) {
                val endTime = System.currentTimeMillis();
                // Example: down at 1000 ms and up at 31500 ms gives 30500, which toggles the flag;
                // a hold of exactly 30000 ms does not.
                if (endTime - startTime > 30000) {
                    // The flag is read with false as the default, so the first qualifying hold
                    // stores true.
                    val hasChanged = SPUtils.get("ISSHOWCHANGE", false) as Boolean
                    SPUtils.put("ISSHOWCHANGE", !hasChanged)
                    listener.onHostChanged()
                    dialog.dismiss()
                } else {
                    startTime = 0;
                }
            }
            // Every event is consumed, so changeHost never also gets click handling.
            return@setOnTouchListener true
        }
    }

    interface CustomerServiceListener {
        fun onMobileCall(mobile: String)

        fun onHostChanged()
    }
}
