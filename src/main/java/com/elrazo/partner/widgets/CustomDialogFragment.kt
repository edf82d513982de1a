/*
 * Builds a configurable alert dialog on top of DialogFragment. The nested Builder stores the
 * title, messages, buttons, a checkbox, an edit row with a send button, a close button and a
 * progress bar into private fields. onCreateView later inflates one shared layout and reveals only
 * the parts that were configured, so configuration has to happen before the fragment's view is
 * created. The send button is tied to a countdown kept in CountTimeUtils.taskMap under the
 * dialog's type. EventBus delivers TimeTaskEvent updates to onTimeDownEvent between onAttach and
 * onDestroyView, which rewrite the button label and re-enable it at zero.
 */
package com.elrazo.partner.widgets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elrazo.partner.R
import com.elrazo.partner.model.event.TimeTaskEvent
import com.elrazo.partner.utils.CountTimeUtils
import com.elrazo.partner.utils.KeyBoardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通用的dialog
 * 带正面负面按钮
 * 带checkBox
 * 带editText
 * 带timer
 */
class CustomDialogFragment : DialogFragment() {
    private var title: String? = null
    private var message: String? = null
    /**
     * Applied to both the plain and the spanned message views whenever they are shown, so 12 is
     * used unless messageWithSize replaced it.
     */
    private var textSize = 12f
    var moreMessage: String? = null
    private var spannedMessage: Spanned? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var checkBoxLabel: String? = null
    private var positiveClick: (() -> Unit)? = null
    private var negativeClick: (() -> Unit)? = null
    private var sendClick: (() -> Unit)? = null
    private var closeClick: (() -> Unit)? = null
    private var checkedListener: CompoundButton.OnCheckedChangeListener? = null
    private var hasNegative = false
    private var hasPositive = false
    private var hasCheckBox = false
    private var showEditLayout = false
    private var showCloseButton = false
    /**
     * Always true, so setCancelable(true) is applied in every case; only cancelling by outside
     * touch is configurable.
     */
    private val cancelable = true
    private var canceledOnTouchOutside = false
    private var autoDismiss = true
    private var showProgress = false
    /**
     * These view references stay null until bindViews runs inside onCreateView.
     */
    var titleView: TextView? = null
    var messageView: TextView? = null
    var moreMessageView: TextView? = null
    var spannedMessageView: TextView? = null
    var positiveButton: Button? = null
    var negativeButton: Button? = null
    var buttonSpace: View? = null
    var checkBox: CheckBox? = null
    var checkBoxText: TextView? = null
    var checkBoxLayout: LinearLayout? = null
    var editText: EditText? = null
    var editLayout:View? = null
    var sendButton: TextView? = null
    var closeButton: LinearLayout? = null
    var updateProgress: ProgressBar? = null
    /**
     * Key into CountTimeUtils.taskMap and the filter in onTimeDownEvent; dialogs with the same
     * type share one countdown entry.
     */
    private var type: String? = null

    /**
     * Like the other setters, this only records values; they reach the views in onCreateView, so a
     * call made after the view exists changes nothing on screen.
     */
    private fun setMessageWithSize(message: String, textSize: Float){
        this.message = message
        this.textSize = textSize
    }

    private fun setNegativeButton(text: String, onClickListener: () -> Unit) {
        this.negativeText = text
        this.negativeClick = onClickListener
        this.hasNegative = true
    }

    private fun setPositiveButton(text: String, click: () -> Unit) {
        this.positiveText = text
        positiveClick = click
        hasPositive = true
    }

    /**
     * The listener is attached whenever hasCheckBox is set; an empty label leaves whatever text
     * the layout already had.
     */
    private fun setCheckBoxLabel(text: String, onCheckedChangeListener: CompoundButton.OnCheckedChangeListener) {
        this.checkBoxLabel = text
        this.checkedListener = onCheckedChangeListener
        hasCheckBox = true
    }

    fun setSendClick(onSendBtnClickListener: () -> Unit) {
        sendClick = onSendBtnClickListener
    }

    fun setCloseOption(showCloseBtn: Boolean, onClickListener: () -> Unit){
        this.showCloseButton = showCloseBtn
        this.closeClick = onClickListener
    }

    fun setEditType(showEditLayout: Boolean, type: String){
        this.showEditLayout = showEditLayout
        this.type = type
    }

    fun setShowProgress(showProgress: Boolean) {
        this.showProgress = showProgress
    }

    fun setCanceledOnTouchOutside(mBooTouchOutSide: Boolean) {
        this.canceledOnTouchOutside = mBooTouchOutSide
    }

    fun setAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }

    /**
     * Marks the send button unclickable first, so even when a countdown for this type already
     * exists the button stays disabled until an event with count 0 arrives.
     */
    fun startCountdown(){
        sendButton?.isClickable = false
        // Starts a new timer only when taskMap has no entry for this type, so reopening the dialog
        // does not start a second countdown for the same type.
        if (!CountTimeUtils.taskMap.containsKey(type)){
            val event = TimeTaskEvent()
            event.type = type
            val timer = CountTimeUtils()
            timer.startCountDown(60, event, null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDestroyView; TimeTaskEvents are only received while this
        // fragment is registered.
        EventBus.getDefault().register(this)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so that the dialog is built with
        // popup_dialog and no title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.popup_dialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        // canceledOnTouchOutside is read here, so setCanceledOnTouchOutside has to be called
        // before the dialog is created.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.setCancelable(cancelable)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setStyle(DialogFragment.STYLE_NO_TITLE, theme)
        val view = inflater.inflate(R.layout.dialog_base_layout, container, false)

        // Every later step reads the references set by bindViews, which is why it runs before any
        // section is configured.
        bindViews(view)

        if (hasNegative) {
            negativeButton!!.visibility = View.VISIBLE
            negativeButton!!.text = negativeText
            negativeButton!!.setOnClickListener {
                negativeClick?.invoke()
                // With autoDismiss false, the click runs the callback and leaves the dialog open,
                // for example to show an error.
                if (autoDismiss) {
                    dismiss()
                }
            }
        }

        if (hasPositive) {
            positiveButton!!.visibility = View.VISIBLE
            positiveButton!!.text = positiveText
            positiveButton!!.setOnClickListener {
                positiveClick?.invoke()
                if (autoDismiss) {
                    dismiss()
                }
            }
        }

        // The spacer is only needed between two buttons; with a single button it keeps its
        // layout-default visibility.
        if (hasPositive && hasNegative) {
            buttonSpace!!.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(title)) {
            titleView!!.visibility = View.VISIBLE
            titleView!!.text = title
        }

        // TextUtils.isEmpty treats both null and "" as empty, so an unset message keeps its view
        // hidden.
        if (!TextUtils.isEmpty(message)) {
            messageView?.visibility = View.VISIBLE
            messageView?.text = message
            messageView?.textSize = textSize
        }

        if (!TextUtils.isEmpty(moreMessage)) {
            moreMessageView?.visibility = View.VISIBLE
            moreMessageView?.text = moreMessage
        }

        if (spannedMessage != null) {
            spannedMessageView?.visibility = View.VISIBLE
            spannedMessageView?.text = spannedMessage
            spannedMessageView?.textSize = textSize
        }

        if (showProgress) {
            updateProgress?.visibility = View.VISIBLE
        }

        if (hasCheckBox) {
            checkBoxLayout?.visibility = View.VISIBLE
            checkBox?.setOnCheckedChangeListener(checkedListener)
            if (!TextUtils.isEmpty(checkBoxLabel)) {
                checkBoxText!!.text = checkBoxLabel
            }
        }

        if (showEditLayout){
            editLayout?.visibility = View.VISIBLE
            sendButton?.visibility = View.VISIBLE
            // setOnClickListener makes the view clickable again, so the countdown below, which
            // sets isClickable to false, has to run after this registration.
            sendButton?.setOnClickListener {
                sendClick?.invoke()
                KeyBoardUtils.hideKeyboard(editText, activity)
            }
            // On a first open the countdown starts as soon as the view is built, not on the first
            // send click.
            if (!CountTimeUtils.taskMap.containsKey(type)){
                startCountdown()
            }else{
                // An existing entry means a countdown for this type is already tracked, so the
                // button shows its current count, e.g. "37s", and stays disabled until
                // onTimeDownEvent reaches zero.
                sendButton?.run {
                    val event = CountTimeUtils.taskMap[type]
                    text = "${event?.count}s"
                    isClickable = false
                }
            }

        }

        if (showCloseButton){
            closeButton?.visibility = View.VISIBLE
            // Unlike the positive and negative buttons, this dismisses first and runs the callback
            // afterwards, and it ignores autoDismiss.
            closeButton?.setOnClickListener {
                dismiss()
                closeClick?.invoke()
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the send button can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeDownEvent(event: TimeTaskEvent){
        // Events for other types are ignored; equals here also matches when both types are null.
        if (event.type.equals(type)){
            // At zero the label is reset and the button becomes clickable; any other count, e.g.
            // 12, shows "12s".
            if (event.count == 0L){
                sendButton?.text = "获取验证码"
                sendButton?.isClickable = true
            }else{
                sendButton?.text = "${event.count}s"
            }
        }
    }

    /**
     * Only valid once onCreateView has bound editText; before that the non-null assertion throws.
     */
    val inputText: String
        get() = editText!!.text.toString()

    /**
     * Same precondition as inputText: the progress bar exists only after the view has been bound.
     */
    fun setUpdateProgressValue(progress: Int){
        updateProgress!!.progress = progress
    }

    /**
     * All IDs come from dialog_base_layout; an ID missing from that layout leaves its reference
     * null, which the safe calls in onCreateView tolerate but the non-null assertions do not.
     */
    fun bindViews(view: View) {
        titleView = view.findViewById(R.id.alert_title)
        messageView = view.findViewById(R.id.alert_message)
        spannedMessageView = view.findViewById(R.id.alert_message2)
        negativeButton = view.findViewById(R.id.btn_negative)
        buttonSpace = view.findViewById(R.id.button_space)
        positiveButton = view.findViewById(R.id.btn_positive)
        updateProgress = view.findViewById(R.id.update_progress)
        checkBoxLayout = view.findViewById(R.id.alert_checkbox_layout)
        checkBox = view.findViewById(R.id.alert_checkbox_btn)
        checkBoxText = view.findViewById(R.id.alert_checkbox_text)
        editLayout = view.findViewById(R.id.dialog_edit_layout)
        editText = view.findViewById(R.id.dialog_edit)
        sendButton = view.findViewById(R.id.dialog_send_btn)
        moreMessageView = view.findViewById(R.id.alert_message_more)
        closeButton = view.findViewById(R.id.dialog_btn_close)
    }

    class Builder {
        /**
         * One fragment per Builder; every builder method mutates this same instance.
         */
        var fragment: CustomDialogFragment = CustomDialogFragment()

        // Dismisses the dialog unless it is the update dialog
        val defaultClick: () -> Unit = {
            if ("update" != fragment.tag) {
                // The tag is read at click time, so it is the tag the fragment was shown with.
                fragment.dismiss()
            }
        }

        /**
         * Returns the same instance on every call, so building twice does not give two independent
         * dialogs.
         */
        fun build(): CustomDialogFragment {
            return fragment
        }

        fun autoDismiss(autoDismiss: Boolean): Builder {
            fragment.setAutoDismiss(autoDismiss)
            return this
        }

        fun canceledOnTouchOutside(enable: Boolean): Builder {
            fragment.setCanceledOnTouchOutside(enable)
            return this
        }

        fun checkBox(text: String, onCheckedChangeListener: CompoundButton.OnCheckedChangeListener): Builder {
            fragment.setCheckBoxLabel(text, onCheckedChangeListener)
            return this
        }

        fun message(message: String?): Builder {
            fragment.message = message
            return this
        }

        fun messageWithSize(message: String, text_size: Float): Builder {
            fragment.setMessageWithSize(message, text_size)
            return this
        }

        /**
         * Without an explicit listener, the defaultClick dismissal runs, and then autoDismiss may
         * dismiss again.
         */
        fun negativeButton(text: String, onClickListener: () -> Unit = defaultClick): Builder {
            fragment.setNegativeButton(text, onClickListener)
            return this
        }

        fun positiveButton(text: String, onClickListener: () -> Unit = defaultClick): Builder {
            fragment.setPositiveButton(text, onClickListener)
            return this
        }

        fun sendClick(clickListener: () -> Unit): Builder{
            fragment.setSendClick(clickListener)
            return this
        }

        fun closeOption(showCloseBtn: Boolean, onClickListener: () -> Unit = defaultClick): Builder{
            fragment.setCloseOption(showCloseBtn, onClickListener)
            return this
        }

        /**
         * Required for the countdown to work: type keys both taskMap and the event filter.
         */
        fun editType(showEditLayout: Boolean, type: String): Builder{
            fragment.setEditType(showEditLayout, type)
            return this
        }

        fun showProgress(show: Boolean): Builder {
            fragment.setShowProgress(show)
            return this
        }

        fun spannedMessage(spannedMessage: Spanned): Builder {
            fragment.spannedMessage = spannedMessage
            return this
        }

        fun moreMessage(messageOne: String?): Builder {
            fragment.moreMessage = messageOne
            return this
        }

        fun title(title: String?): Builder {
            fragment.title = title
            return this
        }
    }
}
