/*
 * Interpolates a PointF along a quadratic Bézier curve for an animator. The start and end values
 * are the endpoints, and the control point given at construction bends the path between them.
 */
package com.seldania.pi.ui.activity.tarot;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierPointEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint;

    public BezierPointEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float timeLeft = 1.0f - fraction;
        PointF point = new PointF();// 结果

        // Uses the quadratic Bézier weights (1-t)², 2(1-t)t and t². For example, fraction 0.5
        // weights start, control and end as 0.25, 0.5 and 0.25.
        point.x = timeLeft * timeLeft * startValue.x
                + 2 * timeLeft * fraction * controlPoint.x
                + fraction * fraction * endValue.x;// 计算x的值

        point.y = timeLeft * timeLeft * startValue.y
                + 2 * timeLeft * fraction * controlPoint.y
                + fraction * fraction * endValue.y;// 计算y的值

        return point;
    }
}
