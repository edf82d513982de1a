/*
 * Builds a progress dialog in code, with no layout resource. The Builder collects the message,
 * whether to show it and whether the dialog can be cancelled. create() assembles a centred
 * vertical layout with a spinner and optional text. The constructor is private, so create() is the
 * only way to get one, and it returns the dialog without showing it.
 */
package com.pos.fuyu.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框：转圈，可带一行提示文字
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String message;
        private boolean isShowMessage = true;
        private boolean isCancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // Must run before setContentView, because the platform rejects window features
            // requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // 24 dp converted to pixels: at density 2.0 each side gets 48 px.
            int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            // With setShowMessage(false), or with no message set, only the spinner appears.
            if (isShowMessage && message != null) {
                TextView textView = new TextView(context);
                textView.setText(message);
                layout.addView(textView);
            }
            dialog.setContentView(layout);
            // Both flags come from one value, which is false by default, so neither back nor a
            // touch outside closes the dialog.
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelable);
            return dialog;
        }
    }
}
