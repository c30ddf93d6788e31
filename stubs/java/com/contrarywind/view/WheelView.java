// Stand-in for the wheel of Android-PickerView (com.contrarywind.view.WheelView), which no registry
// serves: a Canvas-drawn column of text items that scrolls by drag, fling or tap and reports the
// item that settles in the middle. The pickers in com.bigkoo.pickerview and the address wheel in
// com.mimapai.app.address.wheel build on it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public enum DividerType { FILL, WRAP }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private VelocityTracker velocity;
    private List<CharSequence> items = new ArrayList<>();
    private String label = "";
    private boolean centerLabel = true;
    private boolean cyclic;
    private float lineSpacing = 1.6f;
    private int centerColor = 0xFF2A2A2A;
    private int outColor = 0xFFA8A8A8;
    private DividerType dividerType = DividerType.FILL;
    private float offset;
    private int selected;
    private float downY;
    private float lastY;
    private boolean dragging;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        linePaint.setColor(0xFFD5D5D5);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setItems(List<? extends CharSequence> items) {
        this.items = new ArrayList<>(items);
        itemsChanged();
    }

    /** Keeps the selection within the (new) items and redraws. */
    protected void itemsChanged() {
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(selected, getItemsCount() - 1));
        offset = selected * itemHeight();
        requestLayout();
        invalidate();
    }

    protected int getItemsCount() {
        return items.size();
    }

    protected CharSequence getItemText(int index) {
        return items.get(index);
    }

    /** Selects the item at once; the listener is not called. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(index, getItemsCount() - 1));
        offset = selected * itemHeight();
        invalidate();
    }

    /** Shows a scroll from the given item to the selected one. */
    protected void animateFrom(int fromIndex) {
        float h = itemHeight();
        scroller.startScroll(0, Math.round(fromIndex * h), 0, Math.round((selected - fromIndex) * h), 250);
        offset = fromIndex * h;
        postInvalidateOnAnimation();
    }

    public int getCurrentItem() {
        return selected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float sp) {
        textPaint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        offset = selected * itemHeight();
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacing) {
        // Any positive multiplier is kept as given and zero or less is ignored, whereas the
        // library clamps the value into the range 1 to 4.
        if (lineSpacing > 0) {
            this.lineSpacing = lineSpacing;
            offset = selected * itemHeight();
            requestLayout();
            invalidate();
        }
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        outColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, textPaint.getTextSize()) * lineSpacing;
    }

    private int normalize(int index) {
        int n = getItemsCount();
        if (n == 0) {
            return 0;
        }
        return cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(index, n - 1));
    }

    private String textAt(int index) {
        String text = String.valueOf(getItemText(index));
        return centerLabel ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            widest = Math.max(widest, textPaint.measureText(textAt(i)));
        }
        widest += textPaint.measureText(label) * 2 + textPaint.getTextSize();
        int w = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * Items are drawn as flat rows of equal size and spacing, whereas the library's wheel draws
     * them as if on a turning drum, with rows foreshortened toward the top and bottom.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int n = getItemsCount();
        float h = itemHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int first = (int) Math.floor(offset / h);
        float centerWidth = 0;
        for (int k = first - VISIBLE_ITEMS / 2 - 1; k <= first + VISIBLE_ITEMS / 2 + 2; k++) {
            if (n == 0 || (!cyclic && (k < 0 || k >= n))) {
                continue;
            }
            float y = cy + k * h - offset;
            boolean center = Math.abs(k * h - offset) < h / 2;
            String text = textAt(normalize(k));
            textPaint.setColor(center ? centerColor : outColor);
            canvas.drawText(text, cx, y + baseline, textPaint);
            if (center) {
                centerWidth = textPaint.measureText(text);
                if (centerLabel && label.length() > 0) {
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label, cx + centerWidth / 2 + h * 0.1f, cy + baseline, textPaint);
                    textPaint.setTextAlign(Paint.Align.CENTER);
                }
            }
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float half = centerWidth / 2 + textPaint.measureText(label) + h * 0.3f;
            left = Math.max(0, cx - half);
            right = Math.min(getWidth(), cx + half);
        }
        canvas.drawLine(left, cy - h / 2, right, cy - h / 2, linePaint);
        canvas.drawLine(left, cy + h / 2, right, cy + h / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocity == null) {
            velocity = VelocityTracker.obtain();
        }
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    offset = clampOffset(offset - (event.getY() - lastY));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                float vy = velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                if (dragging && Math.abs(vy) > minFling) {
                    int max = cyclic ? Integer.MAX_VALUE / 2 : Math.round((getItemsCount() - 1) * itemHeight());
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    scroller.fling(0, Math.round(offset), 0, (int) -vy, 0, 0, min, max);
                    postInvalidateOnAnimation();
                } else if (!dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    scrollTo(offset + steps * itemHeight());
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    private float clampOffset(float value) {
        return cyclic ? value : Math.max(0, Math.min(value, (getItemsCount() - 1) * itemHeight()));
    }

    private void scrollTo(float target) {
        target = clampOffset(Math.round(target / itemHeight()) * itemHeight());
        if (Math.round(target) == Math.round(offset)) {
            offset = target;
            updateSelected();
            invalidate();
            return;
        }
        scroller.startScroll(0, Math.round(offset), 0, Math.round(target - offset), 200);
        postInvalidateOnAnimation();
    }

    private void settle() {
        scrollTo(offset);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = clampOffset(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            }
            postInvalidateOnAnimation();
        }
    }

    private void updateSelected() {
        float h = itemHeight();
        int index = normalize(Math.round(offset / h));
        offset = index * h;
        if (index != selected) {
            selected = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
    }
}
