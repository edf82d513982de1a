/*
 * Draws a grey track with a filled portion proportional to currentProgress, followed by a
 * percentage label. Progress can be set directly or animated from zero.
 */
package com.elrazo.partner.presentation.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 占比条：按百分比（0~100）填充，右侧写出百分比；总额仅作记录。
 */
public class NumberProgressBar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int totalNumber;
    private float currentProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#FF7043"));
        backPaint.setColor(Color.parseColor("#EEEEEE"));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24);
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setCurrentProgress(float progress) {
        currentProgress = progress;
        invalidate();
    }

    public void setProgressWithAnimation(float progress) {
        // Always animates from 0 over 600 ms, redrawing on each frame through setCurrentProgress.
        ValueAnimator animator = ValueAnimator.ofFloat(0, progress);
        animator.setDuration(600);
        animator.addUpdateListener(animation -> setCurrentProgress((float) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One decimal place, for example 42.5 gives "42.5%".
        String text = String.format("%.1f%%", currentProgress);
        float textWidth = textPaint.measureText(text);
        // The bar leaves room for the label plus an 8 px gap. Example: width 300 and label 50
        // gives a 242 px bar.
        float barWidth = getWidth() - textWidth - 8;
        float top = getHeight() / 3f;
        float bottom = getHeight() * 2 / 3f;
        canvas.drawRect(0, top, barWidth, bottom, backPaint);
        // Fill is capped at 100 percent; at 25 percent, a 242 px bar fills 60.5 px.
        canvas.drawRect(0, top, barWidth * Math.min(currentProgress, 100) / 100, bottom, barPaint);
        // Places the text baseline roughly at the vertical centre of the view.
        canvas.drawText(text, barWidth + 8, (getHeight() + textPaint.getTextSize()) / 2 - 4, textPaint);
    }
}
