/*
 * Builds a bottom sheet with the product's first photo, its description, a stock line and an
 * editable quantity with minus and plus buttons. On confirm, the field text goes to
 * ModifyBuyNumDialog for checking and, if it passes, to the listener as a string.
 */
package com.elrazo.partner.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.elrazo.partner.R
import com.elrazo.partner.utils.FrescoUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 商品详情底部弹窗：选择购买数量（加入购物车 / 立即购买共用），数量按最少、最多、库存校验
 */
object ShopingDialog {

    fun show(
        context: Context, photoList: List<String>?, productDesc: String,
        buyMinCnt: String, buyMaxCnt: String, productLeftCnt: String, listener: ShoppingListener
    ) {
        val dialog = Dialog(context, R.style.DialogTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.home_dialog_layout_shopping, null)
        val mSDV = view.findViewById<SimpleDraweeView>(R.id.mSDV)
        val mNum = view.findViewById<EditText>(R.id.mNum)
        // Only the first photo is loaded; a null or empty list passes an empty URL to FrescoUtils.
        FrescoUtils.loadImage(photoList?.firstOrNull() ?: "", mSDV)
        view.findViewById<TextView>(R.id.mDesc).text = productDesc
        view.findViewById<TextView>(R.id.mStock).text = "库存$productLeftCnt 件（最少$buyMinCnt 件，最多$buyMaxCnt 件）"
        // The field starts at the minimum count as given, without parsing.
        mNum.setText(buyMinCnt)
        view.findViewById<TextView>(R.id.mMinus).setOnClickListener {
            val num = mNum.text.toString().toIntOrNull() ?: 0
            // Text that does not parse counts as 0, so minus does nothing. Minus stops at 1, not
            // at buyMinCnt: 2 becomes 1, but 1 stays 1.
            if (num > 1) mNum.setText((num - 1).toString())
        }
        view.findViewById<TextView>(R.id.mPlus).setOnClickListener {
            val num = mNum.text.toString().toIntOrNull() ?: 0
            // Plus has no upper bound here; text that does not parse becomes 0 and then 1.
            mNum.setText((num + 1).toString())
        }
        view.findViewById<TextView>(R.id.mClose).setOnClickListener { dialog.dismiss() }
        // A failed check keeps the dialog open so the number can be corrected.
        view.findViewById<TextView>(R.id.mConfirm).setOnClickListener {
            val buyNum = mNum.text.toString()
            // Empty or non-integer text gets its own prompt, so validate only receives text that
            // parses as an Int.
            if (buyNum.toIntOrNull() == null) {
                ModifyBuyNumDialog.showToast(context, "请输入购买数量")
            } else if (ModifyBuyNumDialog.validate(buyNum, buyMaxCnt, buyMinCnt, productLeftCnt, context)) {
                listener.onShoppingConfirm(buyNum)
                dialog.dismiss()
            }
        }
        dialog.setContentView(view)
        // Configured after setContentView and before show, so the bottom gravity, animation and
        // full width apply on first display.
        val window = dialog.window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.dialog_anim_style)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    interface ShoppingListener {
        fun onShoppingConfirm(actualCnt: String)
    }
}
