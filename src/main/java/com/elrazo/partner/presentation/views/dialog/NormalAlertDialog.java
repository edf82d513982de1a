/*
 * Builds an alert dialog entirely in code from the values gathered by the nested Builder. A
 * vertical layout holds an optional title, the content text and a row of buttons. Texts and flags
 * are read once in the constructor, but the listeners are looked up on the Builder at click time.
 * In single mode only a fixed confirm button is added and the left/right listener is never
 * reached. No click handler dismisses the dialog, so each listener must close it itself.
 */
package com.elrazo.partner.presentation.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题 + 内容 + 左右两个按钮（单按钮模式时只有一个"确定"）的对话框，用 Builder 配置；按钮回调由调用方决定是否关闭。
 */
public class NormalAlertDialog extends Dialog {

    private NormalAlertDialog(Builder builder) {
        super(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels using the screen density and truncates with the cast, e.g. 16 ×
        // 2.0 gives 32px.
        int padding = (int) (16 * builder.context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        // GONE rather than INVISIBLE, so a hidden title takes no space in the layout.
        title.setVisibility(builder.titleVisible ? View.VISIBLE : View.GONE);
        TextView content = new TextView(builder.context);
        content.setText(builder.contentText);
        LinearLayout buttons = new LinearLayout(builder.context);
        Button left = new Button(builder.context);
        left.setText(builder.leftButtonText);
        Button right = new Button(builder.context);
        right.setText(builder.rightButtonText);
        Button single = new Button(builder.context);
        single.setText("确定");
        // Inside the lambda, this is the dialog. A null listener makes the button do nothing, and
        // the dialog stays open.
        single.setOnClickListener(v -> {
            if (builder.onSingleClickListener != null) {
                builder.onSingleClickListener.clickSingleButton(this, v);
            }
        });
        left.setOnClickListener(v -> {
            if (builder.onLeftAndRightClickListener != null) {
                builder.onLeftAndRightClickListener.clickLeftButton(this, v);
            }
        });
        right.setOnClickListener(v -> {
            if (builder.onLeftAndRightClickListener != null) {
                builder.onLeftAndRightClickListener.clickRightButton(this, v);
            }
        });
        // Width 0 with weight 1 gives each button an equal share of the row's width.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        if (builder.singleMode) {
            buttons.addView(single, weight);
        } else {
            buttons.addView(left, weight);
            // The right button gets its own copy of the layout params instead of sharing the left
            // button's instance.
            buttons.addView(right, new LinearLayout.LayoutParams(weight));
        }
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
        // The Builder defaults to false, which keeps the dialog open when the user touches outside
        // it.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /**
     * Collects the dialog settings, and every setter returns the Builder for chaining. Defaults
     * are: title shown, empty texts, two-button mode, no listeners, and outside touches don't
     * cancel.
     */
    public static class Builder {
        private final Context context;
        private boolean titleVisible = true;
        private String titleText = "";
        private String contentText = "";
        private String leftButtonText = "";
        private String rightButtonText = "";
        private DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog> onLeftAndRightClickListener;
        private boolean singleMode;
        private boolean canceledOnTouchOutside;
        private DialogInterface.OnSingleClickListener<NormalAlertDialog> onSingleClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSingleMode(boolean singleMode) {
            this.singleMode = singleMode;
            return this;
        }

        public Builder setSingleClickListener(DialogInterface.OnSingleClickListener<NormalAlertDialog> listener) {
            this.onSingleClickListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog> listener) {
            this.onLeftAndRightClickListener = listener;
            return this;
        }

        public NormalAlertDialog build() {
            return new NormalAlertDialog(this);
        }
    }
}
