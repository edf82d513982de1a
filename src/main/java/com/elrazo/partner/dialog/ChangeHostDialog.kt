/*
 * Lets the user pick or type the value stored under the "APIHOST" key in SPUtils, through one
 * dialog held by a singleton. show builds and displays the dialog, prefills the editable field
 * with the stored value and wires five click handlers: four copy the text of a preset view into
 * the key, and the fifth copies the trimmed field text. Each successful choice shows a toast and
 * goes through closeDialog, which calls the caller's listener before dismissing. Only the most
 * recently shown dialog is referenced, so closeDialog dismisses that one.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.elrazo.partner.R
import com.elrazo.partner.utils.SPUtils

object ChangeHostDialog {

    interface PolicyListener {
        fun close()
    }

    private var changed = false
    /**
     * Replaced on every show call, so an earlier dialog still on screen can no longer be reached
     * from here.
     */
    private var dialog: Dialog? = null

    /**
     * Calls listener.close first and then dismisses; a back press or outside touch dismisses
     * without reaching the listener, because no cancel listener is set.
     */
    fun closeDialog(listener: PolicyListener){
        listener.close()
        dialog?.dismiss()
    }

    fun show(context: Context, listener: PolicyListener) {
        changed = false
        dialog = Dialog(context, R.style.DialogTheme)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.home_dialog_layout_change_host, null)
        dialog?.setContentView(view)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // Throws if the dialog has no window; the calls below centre the window and size it to its
        // content.
        val window: Window = dialog?.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_anim_style)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.show()
        val tv_shengchan = view.findViewById<TextView>(R.id.tv_shengchan)
        val tv_test = view.findViewById<TextView>(R.id.tv_test)
        val tv_z_shengchan = view.findViewById<TextView>(R.id.tv_z_shengchan)
        val tv_hang = view.findViewById<TextView>(R.id.tv_hang)
        val customize = view.findViewById<TextView>(R.id.customize)
        val button = view.findViewById<Button>(R.id.button)
        // The field starts with the stored value, so pressing the button without editing writes
        // the same value back.
        val curHost = SPUtils.getString("APIHOST");
        customize.text=curHost

        // Each preset stores its own displayed text, so the saved value is whatever the layout
        // puts in that view.
        tv_shengchan.setOnClickListener {
            SPUtils.putString("APIHOST",tv_shengchan.text.toString())
            Toast.makeText(context,"已切换生产环境，请手动清理app进程重新开启app",Toast.LENGTH_SHORT).show()
            closeDialog(listener)
        }
        tv_test.setOnClickListener {
            SPUtils.putString("APIHOST",tv_test.text.toString())
            Toast.makeText(context,"已切换测试环境，请手动清理app进程重新开启app",Toast.LENGTH_SHORT).show()
            closeDialog(listener)
        }
        tv_z_shengchan.setOnClickListener {
            SPUtils.putString("APIHOST",tv_z_shengchan.text.toString())
            Toast.makeText(context,"已切换准生产环境，请手动清理app进程重新开启app",Toast.LENGTH_SHORT).show()
            closeDialog(listener)
        }
        tv_hang.setOnClickListener {
            SPUtils.putString("APIHOST",tv_hang.text.toString())
            Toast.makeText(context,"已切换航老板环境，请手动清理app进程重新开启app",Toast.LENGTH_SHORT).show()
            closeDialog(listener)
        }
        button.setOnClickListener {
            // The emptiness check uses the trimmed text, so whitespace-only input is rejected
            // like empty input.
            if (!TextUtils.isEmpty(customize.text.trim().toString())){
                SPUtils.putString("APIHOST",customize.text.trim().toString())
                Toast.makeText(context,"已切换，请手动清理app进程重新开启app",Toast.LENGTH_SHORT).show()
                closeDialog(listener)
            }else{
                Toast.makeText(context,"请输入地址",Toast.LENGTH_SHORT).show()
            }

        }
    }
}
