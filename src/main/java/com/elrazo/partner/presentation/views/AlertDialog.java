/*
 * Builds the dialog layout in code. builder() creates every view and the Dialog. The setters fill
 * text and reveal only the parts given, and show() displays it. Each button closes the dialog
 * first and then calls its listener.
 */
package com.elrazo.partner.presentation.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：builder() 之后依次设置标题、内容和按钮（左侧取消类、右侧确认类），点任一按钮先关闭对话框再回调。
 */
public class AlertDialog {

    private final Context context;
    /**
     * This field and the view fields below stay null until builder() runs. Every setter, show and
     * dismiss therefore requires builder() first; only isShowing checks for null.
     */
    private Dialog dialog;
    private TextView titleView;
    private TextView msgView;
    private Button negativeButton;
    private Button positiveButton;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at density 2.0 this gives 32 px of padding on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        msgView.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        positiveButton = new Button(context);
        positiveButton.setVisibility(View.GONE);
        // Zero width with weight 1 splits the row equally. A GONE button takes no share, so a lone
        // visible button fills the row.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(negativeButton, weight);
        // Copies the params so each button owns its own LayoutParams object.
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(weight));
        root.addView(titleView);
        root.addView(msgView);
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        return this;
    }

    public AlertDialog setTitle(String title) {
        titleView.setText(title);
        // A null or empty title keeps the view hidden instead of leaving a blank line; setMsg
        // works the same way.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgView.setText(msg);
        msgView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        return setButton(positiveButton, text, listener);
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        return setButton(negativeButton, text, listener);
    }

    /**
     * 左侧按钮用作确认时：文字醒目。
     */
    public AlertDialog setNegativeButtonTwo(String text, final View.OnClickListener listener) {
        // The colour stays on the left button for this instance, including any later
        // setNegativeButton call.
        negativeButton.setTextColor(0xFFE53935);
        return setButton(negativeButton, text, listener);
    }

    private AlertDialog setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            // The dialog is already closed when the listener runs, so the listener may open
            // another dialog. A null listener just closes it.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        // False before builder() has been called.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
