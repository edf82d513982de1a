/*
 * Shows a centered popup for one message item, with its image and a confirm button labelled with
 * the item's buttonName. Confirm and close each report the item to OpenRedEnvelopeListener and
 * then dismiss. Back and outside taps are disabled, so these two buttons are the only ways out.
 * The views are looked up and filled in right after dialog.show() returns.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.model.data.home.PageCltOfficeMsgListResponse
import com.elrazo.partner.utils.FrescoUtils

/**
 * 获取红包弹框
 *
 */
object GetRedEnvelopeDialog {

    // 获取红包
    fun show(context: Context, item: PageCltOfficeMsgListResponse.PageCltOfficeMsgListItemInfo, listener: OpenRedEnvelopeListener) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val dialogLayout = LayoutInflater.from(context).inflate(R.layout.get_red_envelope_dialog_layout, null)

        dialog.setContentView(dialogLayout)
        // The back key does not dismiss; together with the next line, only the buttons can close
        // the popup.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialog_anim_style)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        dialog.show()

        // 立即开启
        val mConfirm = dialogLayout.findViewById<TextView>(com.pos.fuyu.R.id.mConfirm)
        val mClose = dialogLayout.findViewById<ImageView>(com.pos.fuyu.R.id.mClose)
        val mSDV = dialogLayout.findViewById<SimpleDraweeView>(R.id.mIcon)


        // A null imgUrl skips loading and leaves mIcon as the layout defines it.
        item.imgUrl?.let { FrescoUtils.loadImage(it, mSDV) }
        mConfirm.text = item.buttonName

        // isEmpty treats null and "" alike, so a missing label hides confirm rather than showing a
        // blank button.
        if (TextUtils.isEmpty(item.buttonName)) {
            mConfirm.visibility = View.GONE
        } else {
            mConfirm.visibility = View.VISIBLE
        }

        /**
         * 立即开启
         */
        mConfirm.setOnClickListener { _ ->
            listener.onRedEnvelopeConfirmed(item)
            dialog.dismiss()
        }

        // The close icon shows when isButtonShow is exactly "0", or when confirm is hidden. Otherwise
        // it is hidden, leaving confirm as the only way to close.
        if (item.isButtonShow == "0" || TextUtils.isEmpty(item.buttonName)) {
            mClose.visibility = View.VISIBLE
        } else {
            mClose.visibility = View.GONE
        }

        /**
         * 关闭
         */
        mClose.setOnClickListener {
            // Closing also passes the item, so the listener can tell a dismissal apart from a
            // confirm.
            listener.onRedEnvelopeClosed(item)
            dialog.dismiss()
        }


    }

    interface OpenRedEnvelopeListener {

        fun onRedEnvelopeConfirmed(item: PageCltOfficeMsgListResponse.PageCltOfficeMsgListItemInfo)
        fun onRedEnvelopeClosed(item: PageCltOfficeMsgListResponse.PageCltOfficeMsgListItemInfo)
    }
}
