/*
 * Shows one headline title at a time and advances through the list on a self-reposting Runnable. A
 * tap reports the fields of the headline currently shown.
 */
package com.elrazo.partner.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elrazo.partner.data.response.HeadlinesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条轮播：每条停留 mDuration + mInterval 毫秒后换下一条，点击时回调当前这条。
 */
public class TextViewAd extends AppCompatTextView {

    public interface OnClickLitener {
        void onClick(String title, String mUrl, String subTitle, String iconUrl);
    }

    private List<HeadlinesResponse.HeadlineInfo> mTexts = new ArrayList<>();
    private int mDuration = 500;
    private int mInterval = 1000;
    private int current;
    private OnClickLitener onClickLitener;

    /**
     * Each run shows the next title and schedules itself again, forming one repeating chain.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (mTexts.isEmpty()) {
                return;
            }
            // Wraps around: with three items, the index goes 0, 1, 2, 0.
            current = (current + 1) % mTexts.size();
            setText(mTexts.get(current).getTitle());
            // Reads the delay on every tick, so setmDuration and setmInterval take effect from the
            // next change; the default is 1500 ms.
            postDelayed(this, mDuration + mInterval);
        }
    };

    public TextViewAd(Context context) {
        this(context, null);
    }

    public TextViewAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (onClickLitener != null && !mTexts.isEmpty()) {
                HeadlinesResponse.HeadlineInfo info = mTexts.get(current);
                onClickLitener.onClick(info.getTitle(), info.getUrl(), info.getSubTitle(), info.getNewsIconUrl());
            }
        });
    }

    public void setmTexts(List<HeadlinesResponse.HeadlineInfo> texts) {
        mTexts = texts == null ? new ArrayList<>() : texts;
        current = 0;
        // Cancels any pending tick before starting a new chain, so repeated calls never run two
        // chains at once.
        removeCallbacks(next);
        if (!mTexts.isEmpty()) {
            setText(mTexts.get(0).getTitle());
            postDelayed(next, mDuration + mInterval);
        }
    }

    public void setFrontColor(int color) {
        setTextColor(color);
    }

    public void setmDuration(int duration) {
        mDuration = duration;
    }

    public void setmInterval(int interval) {
        mInterval = interval;
    }

    public void setOnClickLitener(OnClickLitener onClickLitener) {
        this.onClickLitener = onClickLitener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain when the view leaves the window; it restarts only on the next setmTexts.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
