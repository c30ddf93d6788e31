/*
 * Holds one series for RadarView2: the values list given to the constructor, read by index against
 * the axes, plus drawing settings with defaults, each changed through a setter. The list is kept
 * as passed, so later changes to it are seen on the chart's next draw.
 */
package com.seldania.pi.util.radar;

import android.graphics.Color;

import java.util.List;

/**
 * One series of a radar chart: a value per axis (in axis order) and how the series is drawn.
 */
public class RadarData {

    /**
     * The chart skips a null or empty list, and places axes beyond a shorter list's end at the
     * centre.
     */
    private List<Float> values;
    private int color = Color.parseColor("#9d61fb");
    /**
     * Outline width in pixels. At 0 or less only the fill is drawn, and point dots keep a radius
     * of at least 3.
     */
    private float lineWidth = 2f;
    /**
     * Off by default, so the numbers next to the points are drawn only when enabled.
     */
    private boolean valueTextEnable;
    private int valueTextColor = Color.WHITE;
    private float valueTextSize = 24f;
    private int pointColor = Color.parseColor("#9d61fb");

    public RadarData(List<Float> values) {
        this.values = values;
    }

    public List<Float> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isValueTextEnable() {
        return valueTextEnable;
    }

    public void setValueTextEnable(boolean valueTextEnable) {
        this.valueTextEnable = valueTextEnable;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setVauleTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public int getPointColor() {
        return pointColor;
    }

    public void setmPointColor(int pointColor) {
        this.pointColor = pointColor;
    }
}
