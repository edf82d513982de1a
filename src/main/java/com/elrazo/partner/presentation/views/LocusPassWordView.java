/*
 * Draws a 3×3 grid of dots and tracks the finger. Each touch records dots the finger passes over,
 * in order and without repeats, and redraws them highlighted and joined by lines. On release, the
 * indices are joined into a digit string and sent to the listener. The selection stays visible
 * until clearPassword or the next touch down.
 */
package com.elrazo.partner.presentation.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码：3×3 个点，手指划过的点按顺序连成密码（点编号 0~8），抬起时回调。
 */
public class LocusPassWordView extends View {

    public interface OnCompleteListener {
        void onComplete(String password);
    }

    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indices 0–8 in the order touched; a dot is added at most once.
     */
    private final List<Integer> selected = new ArrayList<>();
    private OnCompleteListener onCompleteListener;

    public LocusPassWordView(Context context) {
        this(context, null);
    }

    public LocusPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointPaint.setColor(Color.LTGRAY);
        selectedPaint.setColor(Color.parseColor("#FF7043"));
        // Stroke width matters only for the connecting lines; the dots are filled circles.
        selectedPaint.setStrokeWidth(8);
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    public void clearPassword() {
        selected.clear();
        invalidate();
    }

    private float cellSize() {
        // Cells are square and sized from the shorter side: a 300×450 view gives 100 px cells.
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        // Column is index % 3 and row is index / 3. With 100 px cells, index 5 is at x 250 and y
        // 150.
        return cellSize() * (index % 3) + cellSize() / 2;
    }

    private float centerY(int index) {
        return cellSize() * (index / 3) + cellSize() / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Deliberately falls through, so the dot under the initial touch is also selected.
                selected.clear();
                // fall through
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < 9; i++) {
                    float dx = event.getX() - centerX(i);
                    float dy = event.getY() - centerY(i);
                    // Hit test by squared distance: a point counts within cellSize/3 of a centre,
                    // about 33 px for 100 px cells.
                    if (!selected.contains(i) && dx * dx + dy * dy < cellSize() * cellSize() / 9) {
                        selected.add(i);
                    }
                }
                invalidate();
                // Returning true keeps the move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                // Touching dots 0, 1, 2, 5 gives "0125"; a release with nothing selected reports
                // nothing.
                if (onCompleteListener != null && !selected.isEmpty()) {
                    StringBuilder password = new StringBuilder();
                    for (int i : selected) {
                        password.append(i);
                    }
                    onCompleteListener.onComplete(password.toString());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots are drawn at half the hit radius, so the touch area is larger than the visible dot.
        float radius = cellSize() / 6;
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(centerX(i), centerY(i), radius, selected.contains(i) ? selectedPaint : pointPaint);
        }
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)),
                    centerX(selected.get(i)), centerY(selected.get(i)), selectedPaint);
        }
    }
}
