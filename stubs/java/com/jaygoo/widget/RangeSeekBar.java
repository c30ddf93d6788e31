// Stand-in for Jay-Goo's RangeSeekBar (com.jaygoo.widget.RangeSeekBar; no registry serves it): a
// Canvas-drawn bar with one thumb (app:rsb_mode="1") or two (range, the default) over
// app:rsb_min..app:rsb_max (default 0..100, both read from the layout by name). Dragging reports the
// values; with steps set, a released thumb snaps to the nearest step.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private boolean single;
    private float min = 0;
    private float max = 100;
    private float left;
    private float right;
    private int steps;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String value = attrs.getAttributeValue(i);
            switch (attrs.getAttributeName(i)) {
                case "rsb_mode":
                    single = "1".equals(value) || "single".equals(value);
                    break;
                case "rsb_min":
                    min = Float.parseFloat(value);
                    break;
                case "rsb_max":
                    max = Float.parseFloat(value);
                    break;
                // Every other attribute is ignored here, such as rsb_steps or rsb_progress_color,
                // which the library reads from the layout; steps can only be set through setSteps.
                default:
                    break;
            }
        }
        left = min;
        right = single ? min : max;
    }

    public void setMaxProgress(float max) {
        this.max = max;
        setProgress(left, right, false);
    }

    /** Number of equal steps between min and max that the thumbs snap to (0 = none). */
    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the values and reports them. */
    public void setProgress(float leftValue, float rightValue) {
        setProgress(leftValue, rightValue, true);
    }

    /** Sets the values; notify reports them to the listener. */
    public void setProgress(float leftValue, float rightValue, boolean notify) {
        left = clamp(leftValue);
        right = single ? left : Math.max(left, clamp(rightValue));
        invalidate();
        if (notify && listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The thumb is a fixed 10 dp circle in this stub, while the library sizes it from attributes
     * such as rsb_thumb_size.
     */
    private float radius() {
        return 10 * dp;
    }

    private float toX(float value) {
        float track = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
        return getPaddingLeft() + radius() + (max > min ? (value - min) / (max - min) * track : 0);
    }

    private float toValue(float x) {
        float track = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
        return clamp(min + (x - getPaddingLeft() - radius()) / Math.max(1, track) * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * radius() + 2 * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFD7D7D7);
        canvas.drawRect(toX(min), cy - dp, toX(max), cy + dp, paint);
        // The bar colors are fixed here, while the library takes them from attributes such as
        // rsb_progress_color and rsb_progress_default_color.
        paint.setColor(isEnabled() ? 0xFF648AFF : 0xFFB0B0B0);
        canvas.drawRect(toX(single ? min : left), cy - dp, toX(single ? left : right), cy + dp, paint);
        for (int i = 0; steps > 0 && i <= steps; i++) {
            canvas.drawCircle(toX(min + (max - min) * i / steps), cy, 2 * dp, paint);
        }
        drawThumb(canvas, toX(left), cy);
        if (!single) {
            drawThumb(canvas, toX(right), cy);
        }
    }

    private void drawThumb(Canvas canvas, float x, float cy) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(x, cy, radius() - dp, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        paint.setColor(0xFFB0B0B0);
        canvas.drawCircle(x, cy, radius() - dp, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = single || Math.abs(value - left) < Math.abs(value - right)
                        || (left == right && value < left);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                moveTo(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (steps > 0) {
                    float step = (max - min) / steps;
                    moveTo(min + Math.round(((draggingLeft ? left : right) - min) / step) * step);
                }
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft, left, right);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float value) {
        if (draggingLeft) {
            left = single ? value : Math.min(value, right);
            if (single) {
                right = left;
            }
        } else {
            right = Math.max(value, left);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, true);
        }
    }
}
