/*
 * Draws a simple bar chart. setBars stores labels, values, colour and text size, then redraws.
 * onDraw gives each value an equal-width slot, scales bar heights against the largest value, and
 * writes each value above its bar and each label along the bottom. With no values, it writes
 * noDataText centred instead.
 */
package com.elrazo.partner.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 描述: 简单柱状图（统计页的 mBarChart）：每个标签一根柱，柱高按最大值等比；没有数据时显示 noDataText
 */
class BarChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var labels: List<String> = emptyList()
    private var values: List<Float> = emptyList()
    private var noDataText = ""
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
    }

    /**
     * Does not redraw; the text takes effect on the next draw.
     */
    fun setNoDataText(text: String) {
        noDataText = text
    }

    /**
     * @param textSize 标签与数值的字号（sp）
     */
    fun setBars(labels: List<String>, values: List<Float>, color: Int, textSize: Float) {
        this.labels = labels
        this.values = values
        barPaint.color = color
        // Converts sp to pixels; for example, 12 sp at a scaled density of 2 gives 24 px.
        textPaint.textSize = textSize * resources.displayMetrics.scaledDensity
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.isEmpty()) {
            canvas.drawText(noDataText, width / 2f, height / 2f, textPaint)
            return
        }
        // A band 1.5 times the text size is kept at the top for values and at the bottom for
        // labels.
        val textHeight = textPaint.textSize * 1.5f
        val chartHeight = height - 2 * textHeight
        val slot = width.toFloat() / values.size
        // If the largest value is zero or less, 1 is used so the division stays finite; negative
        // values draw with zero height.
        val max = values.maxOrNull()?.takeIf { it > 0 } ?: 1f
        values.forEachIndexed { i, value ->
            val left = i * slot + slot / 4
            val right = (i + 1) * slot - slot / 4
            // With value 5 and max 10, the top sits halfway down the chart area.
            val top = textHeight + chartHeight * (1 - value.coerceAtLeast(0f) / max)
            canvas.drawRect(left, top, right, textHeight + chartHeight, barPaint)
            canvas.drawText(value.toString(), (left + right) / 2, top - textPaint.textSize / 3, textPaint)
            // A missing label draws "".
            canvas.drawText(labels.getOrElse(i) { "" }, (left + right) / 2, height - textPaint.textSize / 3, textPaint)
        }
    }
}
