// Stand-in for CalendarView's com.haibin.calendarview.CalendarUtil: date helpers and the 6-week grid
// of a month.
package com.haibin.calendarview;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarUtil {

    /** One field of the date as a number, e.g. getDate("MM", date) gives 3 for March. */
    public static int getDate(String format, Date date) {
        return Integer.parseInt(new SimpleDateFormat(format, Locale.US).format(date));
    }

    /**
     * The 42 days shown for a month (1-12): the tail of the month before, the month, and the head of
     * the month after. weekStart is the first column's day (1 Sunday, 2 Monday, 7 Saturday).
     */
    public static List<Calendar> initCalendarForMonthView(int year, int month, Calendar currentDate, int weekStart) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -((c.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7));
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentDay(day.isSameDay(currentDate));
            LunarCalendar.setupLunarCalendar(day);
            days.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
