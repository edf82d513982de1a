/*
 * Vertical LinearLayout that calls the listener on every change of its own scroll position.
 */
package com.elrazo.partner.presentation.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 社区页的竖向容器：内容滚动时通知页面重置标题栏。
 */
public class StickyNavLayout extends LinearLayout {

    public interface StickyScroll {
        void resetTitle();
    }

    private StickyScroll stickyScroll;

    public StickyNavLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnScroll(StickyScroll stickyScroll) {
        this.stickyScroll = stickyScroll;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (stickyScroll != null) {
            stickyScroll.resetTitle();
        }
    }
}
