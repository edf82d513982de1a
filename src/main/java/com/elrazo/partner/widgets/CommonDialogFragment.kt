/*
 * Dialog fragment that shows one message supplied through CommonDialogBuilder.withMessage.
 * applyBuilder copies the message from the builder, and bindViews puts it into the mContent text
 * view of the dialog_layout_common layout. A message that was never set leaves the text empty.
 * onDestroyView empties the id-to-view cache.
 */
package com.elrazo.partner.widgets

import android.view.View
import android.widget.TextView
import com.elrazo.partner.base.BaseDialogBuilder
import com.elrazo.partner.base.BaseDialogFragment
import com.pos.fuyu.R

class CommonDialogFragment : BaseDialogFragment() {

    private var contentView: TextView? = null

    private var message: String? = null

    private var cachedViews: HashMap<Int, View?>? = null

    override fun bindViews(view: View) {
        super.bindViews(view)
        contentView = view.findViewById(R.id.mContent)
        contentView?.text = message
    }

    override fun applyBuilder(builder: BaseDialogBuilder<*>) {
        super.applyBuilder(builder)
        // The cast requires a CommonDialogBuilder; any other builder type throws
        // ClassCastException.
        message = (builder as CommonDialogBuilder).message
    }


    fun getContentView(): TextView? {
        return contentView
    }

    fun setContentView(mContentView: TextView?) {
        this.contentView = mContentView
    }

    override fun getLayoutId(): Int {
        return com.elrazo.partner.R.layout.dialog_layout_common
    }

    class CommonDialogBuilder : BaseDialogBuilder<CommonDialogBuilder>() {
        var message: String? = null

        fun withMessage(message: String): CommonDialogBuilder {
            this.message = message
            return this
        }

        override fun createFragment(): CommonDialogFragment {
            return CommonDialogFragment()
        }

    }


    fun clearCache() {
        cachedViews?.clear()
    }

    /**
     * Returns null without caching when the fragment has no view yet, and searches only within the
     * fragment's root view.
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

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached entries here keeps them from pointing into a destroyed view tree.
        clearCache()
    }
}
