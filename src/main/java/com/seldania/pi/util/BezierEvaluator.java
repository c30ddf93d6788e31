package com.seldania.pi.util;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a point along a quadratic Bezier curve from start to end, bending through the corner
 * (end.x, start.y), for cards flying to their place.
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1 - t;
        float x = u * u * start.x + 2 * t * u * end.x + t * t * end.x;
        float y = u * u * start.y + 2 * t * u * start.y + t * t * end.y;
        return new PointF(x, y);
    }
}
