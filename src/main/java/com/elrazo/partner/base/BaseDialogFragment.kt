/*
 * A base dialog fragment that inflates a subclass layout, wires optional close, confirm and cancel
 * views found by fixed ids, and sizes the window. Settings arrive through applyBuilder or the
 * public fields, and must be set before the dialog is created, since onCreateDialog reads the
 * cancel flags and onCreateView reads the texts. onCreateView runs bindViews before
 * bindClickListeners, so listeners attach to the views just looked up. onStart then sets the
 * window width to the screen width minus 50dp.
 */
package com.elrazo.partner.base

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.pos.fuyu.R

abstract class BaseDialogFragment : DialogFragment() {


    /**
     * Multiplies by density and adds 0.5 to round to the nearest pixel, e.g. 50dp at density 2.0
     * gives 100.5, which becomes 100; needs an attached activity.
     */
    private fun dpToPx(dipValue: Float): Int {
        val metrics = activity!!.resources.displayMetrics
        return (dipValue * metrics.density + 0.5f).toInt()
    }

    //dialog默认参数
    var isDismissOnConfirm = true                     //点击确定以后自动关闭
    var isTouchOutsideCancelable = false              //点击窗口外是否能取消
    var isAllowCancel = false              //是否允许返回取消
    var title: String? = null                           //弹窗标题
    var confirmText: String? = null                     //确定按钮文字
    var cancelText: String? = null                      //取消按钮文字
    var closeView: View? = null                       //关闭按钮
    var confirmView: TextView? = null                       //确定按钮
    var cancelView: TextView? = null                       //取消按钮
    var confirmListener: (() -> Unit)? = null         //确定按钮点击监听事件
    var cancelListener: (() -> Unit)? = null          //取消按钮点击监听事件
    var titleView: TextView? = null          //标题文案
    var isCloseVisible = false             //是否显示关闭tag

    /**
     * Confirm runs its listener first and dismisses only when isDismissOnConfirm is set; cancel
     * dismisses before invoking its listener. Views missing from the layout stay null and get no
     * listener.
     */
    open fun bindClickListeners() {
        closeView?.setOnClickListener {
            dismiss()
        }
        confirmView?.setOnClickListener {
            confirmListener?.invoke()
            if (isDismissOnConfirm) dismiss()
        }
        cancelView?.setOnClickListener {
            dismiss()
            cancelListener?.invoke()
        }
    }

    //必须重写布局文件，只能创建新布局重写VIEW控件
    open fun bindViews(view: View) {
        // A text replaces the layout's text and shows its view only when non-empty; otherwise the
        // layout's own text and visibility stay. The close view is always set to either visible or
        // gone.
        with(view) {
            closeView = findViewById(R.id.mClose)
            confirmView = findViewById(R.id.mConfirm)
            cancelView = findViewById(R.id.mCancel)
            titleView = findViewById(R.id.mTitle)
            if (!title.isNullOrEmpty()) {
                titleView?.text = title
            }
            if (!cancelText.isNullOrEmpty()) {
                cancelView?.text = cancelText
                cancelView?.visibility = View.VISIBLE
            }
            if (!confirmText.isNullOrEmpty()) {
                confirmView?.text = confirmText
                confirmView?.visibility = View.VISIBLE
            }
            if (isCloseVisible) {
                closeView?.visibility = View.VISIBLE
            } else {
                closeView?.visibility = View.GONE
            }
        }
    }

    /**
     * Only listeners, texts and close visibility come from the builder; isDismissOnConfirm and
     * both cancel flags keep their current values.
     */
    open fun applyBuilder(builder: BaseDialogBuilder<*>) {
        confirmListener = builder.confirmClick
        cancelListener = builder.cancelClick
        title = builder.title
        cancelText = builder.cancelText
        confirmText = builder.confirmText
        isCloseVisible = builder.isShowImmediately
    }

    abstract fun getLayoutId(): Int


    /**
     * The style is set before super.onCreateDialog so the new dialog uses it; isCancelable from
     * isAllowCancel controls the back key.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(DialogFragment.STYLE_NO_TITLE, com.elrazo.partner.R.style.popup_dialog)
        val mDialog = super.onCreateDialog(savedInstanceState)
        mDialog.setCanceledOnTouchOutside(isTouchOutsideCancelable)
        isCancelable = isAllowCancel
        return mDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NO_TITLE, theme)
        val contentView = inflater.inflate(getLayoutId(), container, false)
        bindViews(contentView)
        bindClickListeners()
        return contentView
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val dm = DisplayMetrics()
        if (dialog != null) {
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            val window = dialog.window
            // E.g. a 1080px-wide screen at density 3 gives 1080 - 150 = 930px, with height
            // wrapping the content.
            window?.setLayout(dm.widthPixels - dpToPx(50f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
