/*
 * Fluent builder for dialog fragments. B is the concrete subclass, so each with/set call returns
 * that subclass and chains keep its own members. build copies the collected buttons, texts and
 * auto-dismiss flag into the fragment made by createFragment.
 */
package com.elrazo.partner.base

/**
 * B is the concrete builder, so chained calls keep its own members (withTitle(..).withMessage(..)).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseDialogBuilder<B : BaseDialogBuilder<B>> {

    var title: String? = null
    var confirmText: String? = null
    var cancelText: String? = null
    var confirmClick: (() -> Unit)? = null
    var cancelClick: (() -> Unit)? = null
    var defaultClick: (() -> Unit)? = null
    var isAutoDismiss = false
    var isShowImmediately = false

    fun withTitle(title: String): B {
        this.title = title
        return this as B
    }

    /**
     * The default click is read when this is called: before any build it is null, so no cancel
     * action is stored; after a build it is that fragment's dismiss.
     */
    fun setCancelBtn(txt: String = "取消", click: (() -> Unit)? = defaultClick): B {
        this.cancelClick = click
        this.cancelText = txt
        return this as B
    }

    fun setConfirmBtn(txt: String = "确定",
                      click: (() -> Unit)? = defaultClick): B {
        this.confirmClick = click
        this.confirmText = txt
        return this as B
    }

    fun withAutoDismiss(auto: Boolean): B {
        this.isAutoDismiss = auto
        return this as B
    }

    fun withShowImmediately(show: Boolean): B {
        this.isShowImmediately = show
        return this as B
    }


    fun build(): BaseDialogFragment {
        val fragment = createFragment()
        fragment.confirmListener = confirmClick
        fragment.cancelListener = cancelClick
        fragment.cancelText = cancelText
        fragment.confirmText = confirmText
        fragment.isDismissOnConfirm = isAutoDismiss
        // The fragment is handed the builder after the shared fields are set.
        fragment.applyBuilder(this)
        // defaultClick is bound to this fragment only now, and a missing confirm action falls back
        // to dismissing it. The cancel action gets no such fallback.
        defaultClick = {
            fragment.dismiss()
        }
        if (fragment.confirmListener == null) fragment.confirmListener = defaultClick
        return fragment
    }

    abstract fun createFragment(): BaseDialogFragment
}
