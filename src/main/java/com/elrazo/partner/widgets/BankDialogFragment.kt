/*
 * Dialog fragment that shows a fixed notice whose trailing phrase is a clickable span. It is
 * created through BankDialogFragmentBuilder, whose message applyBuilder copies in. bindViews fills
 * the mContent text view from the layout returned by getLayoutId. onStart sizes the window to the
 * screen width minus 40dp on each side, and onDestroyView empties the id-to-view cache so entries
 * do not outlive the view tree.
 */
package com.elrazo.partner.widgets

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.elrazo.partner.base.BaseDialogBuilder
import com.elrazo.partner.base.BaseDialogFragment
import com.pos.fuyu.R

class BankDialogFragment : BaseDialogFragment() {

    private var contentView: TextView? = null

    private var message: String? = null

    private var cachedViews: HashMap<Int, View?>? = null

    /**
     * Rounds half up; for example, 80dp at density 3 gives 240 + 0.5, which truncates to 240px.
     */
    private fun dpToPx(dipValue: Float): Int {
        val scale = activity!!.getResources().getDisplayMetrics().density
        return (dipValue * scale + 0.5f).toInt()
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        contentView = view.findViewById(R.id.mContent)
        val spannableString = SpannableString("我们推荐您绑定我们主要支持的下列银行。不在该列表内的银行在绑定及交易时可能出现问题，请知悉。查看推荐使用的银行列表")

        // The span covers the last 11 characters, which is the length of the clickable phrase;
        // changing either the text or the phrase means changing 11 too.
        spannableString.setSpan(MyClickableSpan("查看推荐使用的银行列表"), spannableString.length - 11, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        contentView?.text = spannableString
        //移除高亮颜色
        contentView?.highlightColor = Color.parseColor("#00000000")
        // Without LinkMovementMethod the text view does not route taps to the clickable span.
        contentView?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun applyBuilder(builder: BaseDialogBuilder<*>) {
        super.applyBuilder(builder)
        // The cast assumes this fragment was built by BankDialogFragmentBuilder; any other builder
        // type throws ClassCastException.
        message = (builder as BankDialogFragment.BankDialogFragmentBuilder).message
    }


    fun getContentView(): TextView? {
        return contentView
    }

    fun setContentView(contentView: TextView?) {
        this.contentView = contentView
    }

    override fun getLayoutId(): Int {
        return com.elrazo.partner.R.layout.dialog_layout_bank
    }

    class BankDialogFragmentBuilder : BaseDialogBuilder<BankDialogFragmentBuilder>() {
        var message: String? = null
        fun withMessage(message: String): BankDialogFragment.BankDialogFragmentBuilder {
            this.message = message
            return this
        }

        override fun createFragment(): BankDialogFragment {
            return BankDialogFragment()
        }

    }


    fun clearCache() {
        cachedViews?.clear()
    }

    /**
     * Returns null without caching while the fragment has no view, so a lookup made before the
     * view exists is retried later.
     */
    fun getCachedView(resId: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var result = cachedViews!![resId]
        if (result == null) {
            val root = view ?: return null
            result = root.findViewById<View>(resId)
            cachedViews!![resId] = result
        }
        return result
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val dm = DisplayMetrics()
        if (dialog != null) {
            activity!!.getWindowManager().getDefaultDisplay().getMetrics(dm)
            // This is 40dp per side; for example, a 1080px-wide screen at density 3 gives a dialog
            // width of 1080 - 240 = 840px.
            val margin = 40 * 2 //dp
            dialog.window?.setLayout(dm.widthPixels - dpToPx(margin.toFloat()), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache so cached views from the destroyed tree are not returned after the view
        // is recreated.
        clearCache()
    }
}
