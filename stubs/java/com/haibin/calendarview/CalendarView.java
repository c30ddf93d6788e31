// Stand-in for CalendarView's com.haibin.calendarview.CalendarView (no registry serves it): a month
// grid drawn on a Canvas (or, inside a shrunk CalendarLayout, the selected day's week) with lunar
// texts and scheme marks. A tap or scrollToCalendar selects a day unless the intercept listener blocks
// it (the select listener hears of the day selected at the start, too); scrollToPre/Next move a
// month (a week when shrunk) and report month and year changes.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * The year range is fixed here, whereas the library's CalendarView takes its minimum and
     * maximum year from XML attributes or setRange.
     */
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private final int touchSlop;
    private Map<String, Calendar> schemes = new HashMap<>();
    private List<Calendar> cells;
    private int showYear;
    private int showMonth;
    private Calendar selected;
    private boolean weekMode;
    private float downX;
    private float downY;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        selected = day(getCurYear(), getCurMonth(), getCurDay());
        showYear = selected.getYear();
        showMonth = selected.getMonth();
        // The week always starts on Sunday (1) in this stub, while the library lets an attribute
        // choose Sunday, Monday or Saturday.
        cells = CalendarUtil.initCalendarForMonthView(showYear, showMonth, selected, 1);
    }

    private static Calendar day(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        java.util.Calendar now = java.util.Calendar.getInstance();
        calendar.setCurrentDay(calendar.getYear() == now.get(java.util.Calendar.YEAR)
                && calendar.getMonth() == now.get(java.util.Calendar.MONTH) + 1
                && calendar.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH));
        LunarCalendar.setupLunarCalendar(calendar);
        return calendar;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** Marks the days whose toString() keys are in the map with their scheme colour. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        invalidate();
    }

    /** The listener also hears of the day selected at the start (today), once the view is attached. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        post(() -> select(selected, false));
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void scrollToCalendar(int year, int month, int day) {
        tryToSelect(day(year, month, day), false);
    }

    public void scrollToPre() {
        move(-1);
    }

    public void scrollToNext() {
        move(1);
    }

    private void move(int direction) {
        if (weekMode) {
            tryToSelect(day(selected.getYear(), selected.getMonth(), selected.getDay() + 7 * direction), false);
            return;
        }
        Calendar first = day(showYear, showMonth + direction, 1);
        if (first.getYear() < MIN_YEAR || first.getYear() > MAX_YEAR) {
            return;
        }
        showMonth(first.getYear(), first.getMonth());
        Calendar target = first.getYear() == getCurYear() && first.getMonth() == getCurMonth()
                ? day(getCurYear(), getCurMonth(), getCurDay()) : first;
        if (!isIntercepted(target)) {
            select(target, false);
        }
    }

    private void tryToSelect(Calendar calendar, boolean isClick) {
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, isClick);
            return;
        }
        showMonth(calendar.getYear(), calendar.getMonth());
        select(calendar, isClick);
    }

    private boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    private void showMonth(int year, int month) {
        if (year == showYear && month == showMonth) {
            return;
        }
        boolean yearChanged = year != showYear;
        showYear = year;
        showMonth = month;
        cells = CalendarUtil.initCalendarForMonthView(year, month, day(getCurYear(), getCurMonth(), getCurDay()), 1);
        invalidate();
        if (monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (yearChanged && yearListener != null) {
            yearListener.onYearChange(year);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    /** Shows only the selected day's week (CalendarLayout shrunk) or the whole month. */
    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        requestLayout();
        invalidate();
    }

    private int firstShownCell() {
        if (!weekMode) {
            return 0;
        }
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).isSameDay(selected)) {
                return i - i % 7;
            }
        }
        return 0;
    }

    private float weekBarHeight() {
        return 30 * dp;
    }

    private float rowHeight() {
        return 48 * dp;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = (int) (weekBarHeight() + rowHeight() * (weekMode ? 1 : cells.size() / 7));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    /**
     * The look is fixed in this method, whereas the library draws days through a month or week
     * view class named in XML attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        paint.setTextSize(12 * dp);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), weekBarHeight() / 2 + 4 * dp, paint);
        }
        int first = firstShownCell();
        int count = weekMode ? 7 : cells.size();
        for (int i = 0; i < count; i++) {
            Calendar cell = cells.get(first + i);
            float cx = cellWidth * (i % 7 + 0.5f);
            float cy = weekBarHeight() + rowHeight() * (i / 7 + 0.5f);
            float radius = Math.min(cellWidth, rowHeight()) / 2 - 3 * dp;
            Calendar scheme = schemes.get(cell.toString());
            boolean inMonth = cell.getMonth() == showMonth;
            int textColor = !inMonth ? 0xFFDDDDDD : isIntercepted(cell) ? 0xFFBBBBBB : 0xFF333333;
            if (scheme != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, paint);
                textColor = 0xFFFFFFFF;
            }
            if (cell.isSameDay(selected)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * dp);
                paint.setColor(0xFFFF8A00);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(16 * dp);
            paint.setTypeface(cell.isCurrentDay() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(String.valueOf(cell.getDay()), cx, cy, paint);
            paint.setTextSize(9 * dp);
            paint.setTypeface(Typeface.DEFAULT);
            canvas.drawText(cell.lunar, cx, cy + 12 * dp, paint);
        }
    }

    /**
     * Only taps select a day, and swiping does not change the month here, unlike the library,
     * whose months sit in a swipeable pager.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && event.getY() > weekBarHeight()) {
                    int column = Math.min(6, (int) (event.getX() / (getWidth() / 7f)));
                    int row = (int) ((event.getY() - weekBarHeight()) / rowHeight());
                    int index = firstShownCell() + row * 7 + column;
                    if (index < cells.size()) {
                        tryToSelect(cells.get(index), true);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
