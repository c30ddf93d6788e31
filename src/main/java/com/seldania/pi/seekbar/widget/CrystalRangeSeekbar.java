/*
 * Draws a bar with two thumbs and turns touch positions into whole values between minValue and
 * maxValue. toX and toValue convert between values and pixels, leaving one thumb radius, half the
 * view height, free at each end. A touch picks the nearer thumb and moves it without passing the
 * other, reporting each change; release clears the pressed thumb and reports the final range.
 * Start values from the setters take hold only on apply.
 */
package com.seldania.pi.seekbar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.seldania.pi.seekbar.listener.OnRangeSeekbarChangeListener;
import com.seldania.pi.seekbar.listener.OnRangeSeekbarFinalValueListener;

/**
 * A bar with two thumbs choosing a whole-number range between the bar's ends (the layout's
 * min_value and max_value attributes, 0 and 100 if not given). The part between the thumbs is
 * drawn in the highlight colour; a pressed thumb uses its highlight drawable. Start values take
 * effect on apply(). While dragging the change listener hears the range, on release the final
 * value listener.
 */
public class CrystalRangeSeekbar extends View {

    /**
     * Namespace of the app-defined layout attributes min_value and max_value.
     */
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float minValue;
    private final float maxValue;
    private float selectedMin;
    private float selectedMax;
    private float minStart;
    private float maxStart;
    private int barColor = Color.parseColor("#E5E5E5");
    private int barHighlightColor = Color.parseColor("#648AFF");
    private Drawable leftThumb;
    private Drawable leftThumbHighlight;
    private Drawable rightThumb;
    private Drawable rightThumbHighlight;
    private int pressed; // 0 none, 1 left, 2 right
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read as ints and final, so the range cannot change after construction.
        minValue = attrs == null ? 0 : attrs.getAttributeIntValue(APP_NS, "min_value", 0);
        maxValue = attrs == null ? 100 : attrs.getAttributeIntValue(APP_NS, "max_value", 100);
        selectedMin = minStart = minValue;
        selectedMax = maxStart = maxValue;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStart = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStart = value;
        return this;
    }

    public void apply() {
        // Sorts and clamps the start values: start values 80 and 20 on a 0 to 100 bar give
        // selectedMin 20 and selectedMax 80, and 150 would become 100.
        selectedMin = clamp(Math.min(minStart, maxStart));
        selectedMax = clamp(Math.max(minStart, maxStart));
        invalidate();
        notifyChange();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.changeListener = listener;
        // A new listener hears the current range at once.
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }

    public void setBarHighlightColor(int color) {
        this.barHighlightColor = color;
        invalidate();
    }

    public void setLeftThumbDrawable(int resId) {
        leftThumb = getResources().getDrawable(resId);
        invalidate();
    }

    public void setLeftThumbHighlightDrawable(int resId) {
        leftThumbHighlight = getResources().getDrawable(resId);
        invalidate();
    }

    public void setRightThumbDrawable(int resId) {
        rightThumb = getResources().getDrawable(resId);
        invalidate();
    }

    public void setRightThumbHighlightDrawable(int resId) {
        rightThumbHighlight = getResources().getDrawable(resId);
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float thumbRadius() {
        return getHeight() / 2f;
    }

    private float toX(float value) {
        float r = thumbRadius();
        // Maps a value linearly onto the track from r to width minus r; Math.max(1f, ...) keeps an
        // empty range from dividing by zero. Example: width 220, height 20, range 0 to 100, value
        // 50 gives 10 + 200 * 0.5 = 110.
        return r + (getWidth() - 2 * r) * (value - minValue) / Math.max(1f, maxValue - minValue);
    }

    private float toValue(float x) {
        float r = thumbRadius();
        // Inverse of toX, rounded and clamped: in the same example x 110 gives 50, and x 0 gives
        // -5, clamped to 0.
        return clamp(Math.round(minValue + (x - r) / Math.max(1f, getWidth() - 2 * r) * (maxValue - minValue)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        float cy = getHeight() / 2f;
        // Half the bar's thickness: a quarter of the thumb radius, at least 2 px.
        float barHalf = Math.max(2f, r / 4);
        paint.setColor(barColor);
        canvas.drawRoundRect(new RectF(r, cy - barHalf, getWidth() - r, cy + barHalf), barHalf, barHalf, paint);
        paint.setColor(barHighlightColor);
        // The highlight covers only the span between the thumbs, over the full base bar.
        canvas.drawRect(toX(selectedMin), cy - barHalf, toX(selectedMax), cy + barHalf, paint);
        // A pressed thumb uses its highlight drawable when one is set, otherwise its normal
        // drawable.
        drawThumb(canvas, pressed == 1 && leftThumbHighlight != null ? leftThumbHighlight : leftThumb, toX(selectedMin), cy, r);
        drawThumb(canvas, pressed == 2 && rightThumbHighlight != null ? rightThumbHighlight : rightThumb, toX(selectedMax), cy, r);
    }

    private void drawThumb(Canvas canvas, Drawable drawable, float cx, float cy, float r) {
        if (drawable != null) {
            drawable.setBounds((int) (cx - r), (int) (cy - r), (int) (cx + r), (int) (cy + r));
            drawable.draw(canvas);
        } else {
            // Without a drawable the thumb is a filled circle in the highlight colour.
            paint.setColor(barHighlightColor);
            canvas.drawCircle(cx, cy, r, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Each event becomes a clamped value first, so dragging past either end stops at the bar's
        // limit.
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the thumb nearer the touch; a tie goes to the left thumb.
                pressed = Math.abs(value - selectedMin) <= Math.abs(value - selectedMax) ? 1 : 2;
                // Keeps a scrolling parent from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // With both thumbs on one value the tie picks the left thumb, which could not move
                // right; moving past it hands the drag to the right thumb.
                if (pressed == 1 && selectedMin == selectedMax && value > selectedMax) {
                    pressed = 2;
                }
                // The down event also runs this, snapping the chosen thumb to the touch; each
                // thumb is capped at the other, so selectedMin never exceeds selectedMax.
                if (pressed == 1) {
                    selectedMin = Math.min(value, selectedMax);
                } else if (pressed == 2) {
                    selectedMax = Math.max(value, selectedMin);
                }
                notifyChange();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = 0;
                invalidate();
                if (finalValueListener != null) {
                    // Reported as ints: touch values are whole already, while fractional start
                    // values from apply are truncated.
                    finalValueListener.finalValue((int) selectedMin, (int) selectedMax);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void notifyChange() {
        if (changeListener != null) {
            changeListener.valueChanged((int) selectedMin, (int) selectedMax);
        }
    }
}
