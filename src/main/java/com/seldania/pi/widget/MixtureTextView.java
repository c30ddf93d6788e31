package com.seldania.pi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A layout whose text flows around its child views: each line takes the widest stretch of the
 * width that no child covers at that height. Lines break at "\n" and where the stretch is full;
 * the view grows to the height the text needs.
 */
public class MixtureTextView extends RelativeLayout {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textHeight;

    public MixtureTextView(Context context) {
        this(context, null);
    }

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setColor(Color.parseColor("#666666"));
    }

    /** The same text again changes nothing, so a global-layout listener that sets it does not lay out forever. */
    public void setText(String text) {
        if ((text == null ? "" : text).equals(this.text)) return;
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    /**
     * Height of one text line in pixels.
     */
    public int getLineHeight() {
        return (int) Math.ceil(paint.getFontSpacing());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children go where this measure put them; placed there now, the text flows around
        // them as it will be drawn, not around zero bounds before the first layout.
        super.onLayout(false, 0, 0, getMeasuredWidth(), getMeasuredHeight());
        textHeight = layoutText(null, getMeasuredWidth());
        int wanted = Math.max(getMeasuredHeight(), textHeight + getPaddingBottom());
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && wanted > getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredWidth(), wanted);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutText(canvas, getWidth());
    }

    /**
     * Places (and with a canvas draws) the text line by line; returns the bottom of the last line.
     */
    private int layoutText(Canvas canvas, int width) {
        int lineHeight = getLineHeight();
        int y = getPaddingTop();
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        int index = 0;
        while (index < text.length() && right > left) {
            int[] span = freeSpan(y, y + lineHeight, left, right);
            int end = text.indexOf('\n', index);
            if (end < 0) {
                end = text.length();
            }
            int count = span[1] > span[0] ? paint.breakText(text, index, end, true, span[1] - span[0], null) : 0;
            if (count == 0 && span[1] - span[0] >= right - left && end > index) {
                count = 1;
            }
            if (canvas != null && count > 0) {
                canvas.drawText(text, index, index + count, span[0], y - paint.ascent(), paint);
            }
            index += count;
            if (index == end && end < text.length()) {
                index++;
            }
            y += lineHeight;
        }
        return y;
    }

    /**
     * The widest horizontal stretch within [left, right] that no visible child covers between top
     * and bottom.
     */
    private int[] freeSpan(int top, int bottom, int left, int right) {
        List<int[]> blocked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getTop() < bottom && child.getBottom() > top) {
                blocked.add(new int[]{child.getLeft(), child.getRight()});
            }
        }
        Collections.sort(blocked, new Comparator<int[]>() {
            @Override
            public int compare(int[] a, int[] b) {
                return a[0] - b[0];
            }
        });
        int[] best = {left, left};
        int start = left;
        for (int[] block : blocked) {
            if (block[0] - start > best[1] - best[0]) {
                best = new int[]{start, Math.min(block[0], right)};
            }
            start = Math.max(start, block[1]);
        }
        if (right - start > best[1] - best[0]) {
            best = new int[]{start, right};
        }
        return best;
    }
}
