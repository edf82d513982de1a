/*
 * Builds a footer in code that stacks a loading row (spinner plus text) and an end-of-list text in
 * one FrameLayout, and shows at most one of them. setStatus is the single switch: it records the
 * state, sets each child's visibility and re-applies bottomTxt to the end text. setBottomTxt
 * changes both the stored text and the view, so a new text shows whether it is set before or after
 * THE_END.
 */
package com.elrazo.partner.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 描述: IRecyclerView 的加载更多底栏（布局 layout_irecyclerview_load_more_footer 的根）。
 * GONE 不显示，LOADING 显示进度与“加载中...”，THE_END 显示到底的提示（可用 setBottomTxt 改）。
 * 用 Java 写：Kotlin 里 setStatus(x) 与 status = x 是同一个成员。
 */
public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING, THE_END
    }

    private static final String DEFAULT_BOTTOM_TXT = "没有更多了";

    private final LinearLayout loadingLayout;
    private final TextView endText;
    private Status status = Status.GONE;
    private String bottomTxt = DEFAULT_BOTTOM_TXT;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12dp in pixels, truncated by the int cast: at density 1.5 this is 18, and at 3.0 it is
        // 36. The end text uses the same padding.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        loadingLayout = new LinearLayout(context);
        loadingLayout.setGravity(Gravity.CENTER);
        loadingLayout.setPadding(0, padding, 0, padding);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        loadingLayout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        TextView loadingText = new TextView(context);
        loadingText.setText("加载中...");
        loadingLayout.addView(loadingText);
        addView(loadingLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        endText = new TextView(context);
        endText.setGravity(Gravity.CENTER);
        endText.setPadding(0, padding, 0, padding);
        addView(endText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Must come after both children exist, because setStatus touches them. It hides both
        // children; the frame itself is never hidden here.
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        // A null status matches neither case, so both children hide and getStatus returns null.
        loadingLayout.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        endText.setVisibility(status == Status.THE_END ? View.VISIBLE : View.GONE);
        endText.setText(bottomTxt);
    }

    public String getBottomTxt() {
        return bottomTxt;
    }

    /**
     * 到底时显示的文字
     */
    public void setBottomTxt(String bottomTxt) {
        this.bottomTxt = bottomTxt;
        endText.setText(bottomTxt);
    }
}
