/*
 * Shows bottom-anchored three-item choice sheets built from one layout. show relabels the top and
 * center items according to type and reports taps through ChooseItemListener. showDate writes into
 * a given TextView either the top label or a date picked through PickerTimeUtils. Each tap on an
 * item dismisses the sheet, and the bottom item only dismisses. selectedType keeps the last
 * non-"0" type passed to show, for later reads through getCurrentType.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.utils.PickerTimeUtils

object ChoiceDialog {


    interface ChooseItemListener {
        fun onChangePhone()
        fun onChangeCard()
    }

    /**
     * @type 类型，=0时是选择相册和相机，其他是变更提现卡和变更手机号
     */
    fun show(context: Context, type: String, listener: ChooseItemListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.mine_dialog_layout_choice_end_time, null)
        val mTop = view.findViewById<TextView>(R.id.mTop)
        val mCenter = view.findViewById<TextView>(R.id.mCenter)
        val mBottom = view.findViewById<TextView>(R.id.mBottom)
        // For "0" selectedType is left untouched, so after show(ctx, "1", l) and then show(ctx,
        // "0", l), getCurrentType still returns "1".
        when (type) {
            "0" -> {
                mTop.text = "相册"
                mCenter.text = "相机"
                mCenter.visibility = View.VISIBLE
            }
            else -> {
                mTop.text = "变更提现卡"
                mCenter.text = "变更手机号"
                mCenter.visibility = View.VISIBLE
                selectedType = type
            }
        }
        dialog.setContentView(view)
        // Outside touches do not close the sheet; the back key still can, since cancelable keeps
        // the Dialog default.
        dialog.setCanceledOnTouchOutside(false)
        val window: Window = dialog.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_anim_style)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        // Callbacks follow position, not label: for either type the top item calls onChangeCard
        // and the center item calls onChangePhone.
        mTop.setOnClickListener {
            listener.onChangeCard()
            dialog.dismiss()
        }
        mCenter.setOnClickListener {
            listener.onChangePhone()
            dialog.dismiss()
        }
        mBottom.setOnClickListener {
            dialog.dismiss()
        }
    }


    fun showDate(context: Context, tv: TextView){
        val dialog = Dialog(context, R.style.DialogTheme)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.mine_dialog_layout_choice_end_time, null)
        val mTop = view.findViewById<TextView>(R.id.mTop)
        val mCenter = view.findViewById<TextView>(R.id.mCenter)
        val mBottom = view.findViewById<TextView>(R.id.mBottom)
        mTop.setText("长期")
        mCenter.setText("选择日期")
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        // Throws if the dialog has no window; the layout spans the full width and sits at the
        // bottom.
        val window: Window = dialog.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_anim_style)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()

        mTop.setOnClickListener {
            // Copies the top item's own label into tv, so tv ends up showing the same text as that
            // item.
            tv.setText(mTop.text)
            dialog.dismiss()
        }
        mCenter.setOnClickListener {
            // The picker receives tv to fill in, and the sheet is dismissed right after opening it
            // rather than after a date is chosen.
            PickerTimeUtils.showDatePicker(context,tv)
            dialog.dismiss()
        }
        mBottom.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Starts empty and is shared by every show call, because the object is a singleton.
     */
    var selectedType = ""

    fun getCurrentType() = selectedType

}
