package com.seldania.pi.util.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * One hole in the guide's dimmed background: around a view, or a fixed rectangle, as a rectangle
 * or a circle.
 */
public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE
    }

    private final View view;
    private final RectF rectF;
    private final Shape shape;
    private final HighlightOptions options;

    HighLight(View view, RectF rectF, Shape shape, HighlightOptions options) {
        this.view = view;
        this.rectF = rectF;
        this.shape = shape;
        this.options = options;
    }

    public Shape getShape() {
        return shape;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    /**
     * The highlighted area in the coordinates of the given overlay.
     */
    public RectF getRectF(View overlay) {
        if (view == null) {
            return new RectF(rectF);
        }
        int[] target = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(target);
        overlay.getLocationOnScreen(origin);
        float left = target[0] - origin[0];
        float top = target[1] - origin[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }
}
