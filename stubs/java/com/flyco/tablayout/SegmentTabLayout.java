// Stand-in for FlycoTabLayout's com.flyco.tablayout.SegmentTabLayout (no registry serves it): a
// row of segments drawn on a Canvas from the given titles; a tap selects a segment and calls the
// listener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends View {
    private static final int COLOR = 0xFF333333;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private String[] titles = new String[0];
    private int current;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(13 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * An empty array is accepted and leaves the view blank, whereas the library's setTabData
     * throws IllegalStateException for null or empty titles.
     */
    public void setTabData(String[] titles) {
        this.titles = titles;
        current = Math.min(current, Math.max(0, titles.length - 1));
        requestLayout();
        invalidate();
    }

    public void setCurrentTab(int position) {
        current = position;
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String title : titles) {
            widest = Math.max(widest, paint.measureText(title));
        }
        int width = (int) ((widest + 24 * dp) * titles.length) + getPaddingLeft() + getPaddingRight();
        int height = (int) (32 * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.length == 0) {
            return;
        }
        RectF box = new RectF(getPaddingLeft() + dp, getPaddingTop() + dp,
                getWidth() - getPaddingRight() - dp, getHeight() - getPaddingBottom() - dp);
        float segment = box.width() / titles.length;
        float radius = 4 * dp;
        paint.setColor(COLOR);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(new RectF(box.left + segment * current, box.top, box.left + segment * (current + 1), box.bottom), radius, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp);
        canvas.drawRoundRect(box, radius, radius, paint);
        for (int i = 1; i < titles.length; i++) {
            canvas.drawLine(box.left + segment * i, box.top, box.left + segment * i, box.bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        float baseline = box.centerY() - (paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < titles.length; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : COLOR);
            canvas.drawText(titles[i], box.left + segment * (i + 0.5f), baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (titles.length == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float inner = getWidth() - getPaddingLeft() - getPaddingRight();
            int position = (int) ((event.getX() - getPaddingLeft()) / (inner / titles.length));
            position = Math.max(0, Math.min(position, titles.length - 1));
            if (position != current) {
                current = position;
                invalidate();
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            } else if (listener != null) {
                listener.onTabReselect(position);
            }
        }
        return true;
    }
}
