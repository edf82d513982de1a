package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.elrazo.partner.R

/**
 * Keeps only the most recently shown dialog, so dismissDialog closes that one and no earlier
 * instance.
 */
object BuyPolicyDialog {

    private var agreed = false

    private var dialog: Dialog? = null

    interface PolicyListener {
        fun onAgree()
        fun onOpenPolicy()
        fun onDecline()
    }

    fun dismissDialog(){
        dialog?.dismiss()

    }
    fun show(context: Context, listener: PolicyListener) {
        // Reset on every show because the object outlives each dialog, so a new dialog always
        // starts unchecked.
        agreed = false
        dialog = Dialog(context, R.style.DialogTheme)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.home_dialog_layout_buy_policy, null)
        dialog?.setContentView(view)
        // Back and outside taps are ignored. Only a ticked Agree dismisses here, so after decline
        // the caller must call dismissDialog; opening the policy keeps it for the return.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val window: Window = dialog?.window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_anim_style)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.show()
        val mDecline = view.findViewById<TextView>(R.id.mDecline)
        val mAgree = view.findViewById<TextView>(R.id.mAgree)
        val mPolicy = view.findViewById<TextView>(R.id.mPolicy)
        val mHintCheck = view.findViewById<TextView>(R.id.mHintCheck)
        val mCheck = view.findViewById<ImageView>(R.id.mCheck)
        mCheck.setOnClickListener {
            agreed = !agreed
           if (agreed) {
               mCheck.setImageResource(R.drawable.user_icon_checked)
               // Unticking does not bring the hint back. It reappears only when Agree is tapped
               // while unticked.
               mHintCheck.visibility = View.INVISIBLE
           } else{
               mCheck.setImageResource(R.drawable.user_icon_unchecked)
           }

        }
        mDecline.setOnClickListener {
            listener.onDecline()
        }
        mPolicy.setOnClickListener {
            listener.onOpenPolicy()
        }
        mAgree.setOnClickListener {
            if (!agreed) {
                mHintCheck.visibility = View.VISIBLE
            }else {
                mHintCheck.visibility = View.INVISIBLE
                // The listener runs before the dialog is dismissed.
                listener.onAgree()
                dialog?.dismiss()
            }
        }

    }

}
