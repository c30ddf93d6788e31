// Stand-in for CalendarView's com.haibin.calendarview.LunarCalendar: gives a day its Chinese lunar
// text (the month's name on its first day, else the day's name), through android.icu's ChineseCalendar.
package com.haibin.calendarview;

import android.content.Context;
import android.icu.util.ChineseCalendar;

public class LunarCalendar {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** The library loads its lunar tables here; ICU needs none, so there is nothing to load. */
    public static void init(Context context) {
    }

    public static void setupLunarCalendar(Calendar calendar) {
        ChineseCalendar cc = new ChineseCalendar(new java.util.Date(calendar.getTimeInMillis()));
        int day = cc.get(ChineseCalendar.DAY_OF_MONTH);
        if (day == 1) {
            calendar.lunar = (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[cc.get(ChineseCalendar.MONTH)] + "月";
        } else if (day <= 10) {
            calendar.lunar = "初" + DIGITS[day - 1];
        } else if (day < 20) {
            calendar.lunar = "十" + DIGITS[day - 11];
        } else if (day == 20 || day == 30) {
            calendar.lunar = DIGITS[day / 10 - 1] + "十";
        } else {
            calendar.lunar = "廿" + DIGITS[day - 21];
        }
    }
}
