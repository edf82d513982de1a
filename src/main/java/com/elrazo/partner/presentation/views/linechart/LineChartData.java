/*
 * Holds one chart point, a label and a value, read by LineChart while drawing; a null label is
 * drawn as empty text.
 */
package com.elrazo.partner.presentation.views.linechart;

/**
 * 折线图的一个点：横轴文字和数值。
 */
public class LineChartData {
    private String item;
    private float point;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }
}
