// Stand-in for CalendarView's com.haibin.calendarview.CalendarLayout (no registry serves it): a
// vertical layout around a CalendarView. Swiping up on the calendar shrinks it to the selected week,
// swiping down expands it to the month, and the listener hears of each change.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public interface OnViewExpandListener {
        void onViewExpand();

        void onViewShrink();
    }

    private final int touchSlop;
    private boolean expand = true;
    private float downY;
    private boolean onCalendar;
    private OnViewExpandListener listener;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isExpand() {
        return expand;
    }

    public void setViewExpendListener(OnViewExpandListener listener) {
        this.listener = listener;
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View calendar = calendarView();
            downY = ev.getY();
            onCalendar = calendar != null && ev.getY() >= calendar.getTop() && ev.getY() < calendar.getBottom();
            return false;
        }
        return onCalendar && ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && onCalendar) {
            // The change happens at once when the finger lifts, decided only by the drag
            // direction. The library's CalendarLayout animates between month and week as the
            // finger moves.
            setExpand(event.getY() > downY);
        }
        return onCalendar;
    }

    private void setExpand(boolean expand) {
        CalendarView calendar = calendarView();
        if (this.expand == expand || calendar == null) {
            return;
        }
        this.expand = expand;
        calendar.setWeekMode(!expand);
        if (listener != null) {
            if (expand) {
                listener.onViewExpand();
            } else {
                listener.onViewShrink();
            }
        }
    }
}
