/*
 * Holds one centered TextView in a FrameLayout: each show method sets the text and makes the view
 * visible, and showContent hides it again. Loading, empty and error differ only in which method
 * the caller picks.
 */
package com.elrazo.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 内容区的状态视图：加载中、空数据、出错时显示一行提示并遮住内容，showContent 时隐藏自己。
 */
public class EmptyView extends FrameLayout {

    private final TextView messageView;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = new TextView(context);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden, so nothing shows until one of the show methods is called.
        setVisibility(GONE);
    }

    public void showLoading(String message) {
        show(message);
    }

    public void showEmpty(String emptyMessage) {
        show(emptyMessage);
    }

    public void showError(String errorMessage) {
        show(errorMessage);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    private void show(String message) {
        messageView.setText(message);
        setVisibility(View.VISIBLE);
    }
}
