package com.elrazo.partner.utils

import androidx.core.content.ContextCompat
import com.elrazo.partner.widgets.BarChartView

/**
 * 描述: 统计图表
 */
object ChartUtils {

    /**
     * @param description 图表说明（不显示）
     * @param textSize 字号（sp）
     * @param colorRes 柱的颜色资源
     */
    fun showBarChart(chart: BarChartView?, labels: List<String>, values: List<Float>, description: String,
                     textSize: Float, colorRes: Int) {
        chart ?: return
        chart.setBars(labels, values, ContextCompat.getColor(chart.context, colorRes), textSize)
    }
}
