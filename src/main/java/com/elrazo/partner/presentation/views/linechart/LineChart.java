/*
 * Draws a line chart from points passed to setData, which replaces the list and requests a redraw.
 * onDraw splits the width into equal columns and puts each point at its column centre. Each
 * point's height is scaled between 0 and the largest value, and neighbours are joined with
 * straight lines. Values are written above the points and labels along the bottom.
 */
package com.elrazo.partner.presentation.views.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：按顺序连线各点，底部写横轴文字，点上写数值。
 */
public class LineChart extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LineChartData> data = new ArrayList<>();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#FF7043"));
        linePaint.setStrokeWidth(4);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LineChartData> data) {
        // Null becomes an empty list, so onDraw can always call size(). The caller's list is
        // stored as is, so later changes to it show on the next redraw.
        this.data = data == null ? new ArrayList<>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = data.size();
        if (count == 0) {
            return;
        }
        // max starts at 0, so the scale runs from 0 to the largest value. If no value is above 0,
        // every point sits on the bottom line.
        float max = 0;
        for (LineChartData d : data) {
            max = Math.max(max, d.getPoint());
        }
        // Example: text size 24 gives a 36px band at the top and bottom, so a 400px tall view
        // leaves chartHeight 328.
        float textHeight = textPaint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - textHeight * 2;
        float step = getWidth() / (float) count;
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < count; i++) {
            LineChartData d = data.get(i);
            // Example: width 300 with 3 points gives step 100, so x is 50, 150 and 250.
            float x = step * i + step / 2;
            // The largest value maps to textHeight, the top of the plot, and 0 maps to textHeight
            // + chartHeight. The max == 0 branch avoids a division by zero.
            float y = textHeight + chartHeight * (max == 0 ? 1 : 1 - d.getPoint() / max);
            // The first point has no predecessor, so lines are drawn only from the second point
            // on.
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, 6, linePaint);
            canvas.drawText(String.valueOf(d.getPoint()), x, y - 10, textPaint);
            canvas.drawText(d.getItem() == null ? "" : d.getItem(), x, getHeight() - textPaint.getTextSize() / 2, textPaint);
            prevX = x;
            prevY = y;
        }
    }
}
