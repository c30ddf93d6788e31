package com.seldania.pi.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Rounded-rectangle backgrounds for labels and buttons.
 */
public class CornerUtils {

    public static GradientDrawable cornerDrawable(int fillColor, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * radii holds the eight values GradientDrawable.setCornerRadii takes; the outline is
     * strokeWidth px wide in strokeColor.
     */
    public static GradientDrawable cornerDrawable(int fillColor, float[] radii, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadii(radii);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
