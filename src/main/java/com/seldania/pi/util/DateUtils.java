/*
 * Turns millisecond timestamps into Chinese display strings, relative to the current clock and the
 * default time zone. dateConvert and dateConvertSimple first ask isSameDay and isYesterday, which
 * compare against day windows built by getTodayStartAndEndTime and getYesterdayStartAndEndTime. If
 * neither matches, they fall back to a 372-day age check. The full form also labels the time of
 * day, using windows that getHoursStartAndEndTime builds on the timestamp's own date. formatTime
 * gives a coarse "N units ago" string, and isCloseEnough tests whether two timestamps lie within
 * five minutes. All methods are static and keep no state between calls.
 */
package com.seldania.pi.util;

import com.seldania.pi.data.model.TimeInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {

    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month is counted as 31 days, so year below is 12 × 31 = 372 days, a little longer than a
     * calendar year.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年


    /**
     * Picks one of four date prefixes and one of six time-of-day words, then formats with
     * Locale.CHINA. The prefixes are none for today, 昨天 for yesterday, month and day up to 372
     * days old, and the full year beyond. Example: 09:30 today falls in the
     * 08:00:00.000–11:59:59.999 window and yields "上午09:30".
     */
    public static String dateConvert(long ts) {
        String dateStamp = "";
        Date date = new Date(ts);//单位是毫秒
        long time = date.getTime();
        long curTime = new Date().getTime();
        // Negative when ts is in the future; such a timestamp, if not today, passes the diff <=
        // year test and gets the month-day form.
        long diff =  curTime - ts;
        String simple = "";
        String pattern = "yyyy年MM月dd日";
        SimpleDateFormat format = null;

        //分段

        TimeInfo midNight = getHoursStartAndEndTime(time, 0, 4);
        // Each window runs from the first millisecond of its start hour to the last of its end
        // hour on the timestamp's own date, giving buckets for hours 0–4, 5–7, 8–11, 12–13, 14–17
        // and 18–23.
        TimeInfo morning = getHoursStartAndEndTime(time, 5, 7);
        TimeInfo forenoon = getHoursStartAndEndTime(time, 8, 11);
        TimeInfo noon = getHoursStartAndEndTime(time, 12, 13);
        TimeInfo afternoon = getHoursStartAndEndTime(time, 14, 17);
        TimeInfo night = getHoursStartAndEndTime(time, 18, 23);


        if (isSameDay(time)) {
            //今天之内
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(date);

            // The tests are strict, so a time exactly on a window's first millisecond (such as
            // 08:00:00.000) matches no branch and falls through to the else, as do all times from
            // 18:00 on.
            if (time > midNight.startTime && time < midNight.endTime) {
                pattern = "凌晨HH:mm";
            } else if (time > morning.startTime && time < morning.endTime) {
                pattern = "早上HH:mm";
            } else if (time > forenoon.startTime && time < forenoon.endTime) {
                pattern = "上午HH:mm";
            } else if (time > noon.startTime && time < noon.endTime) {
                pattern = "中午HH:mm";
            } else if (time > afternoon.startTime && time < afternoon.endTime) {
                pattern = "下午HH:mm";
            } else {
                pattern = "晚上HH:mm";

            }
            format = new SimpleDateFormat(pattern, Locale.CHINA);
            simple = format.format(date);
            dateStamp = simple;

        } else if (isYesterday(time)) {
            //在昨天
            if (time > midNight.startTime && time < midNight.endTime) {
                pattern = "昨天 凌晨HH:mm";
            } else if (time > morning.startTime && time < morning.endTime) {
                pattern = "昨天 早上HH:mm";
            } else if (time > forenoon.startTime && time < forenoon.endTime) {
                pattern = "昨天 上午HH:mm";
            } else if (time > noon.startTime && time < noon.endTime) {
                pattern = "昨天 中午HH:mm";
            } else if (time > afternoon.startTime && time < afternoon.endTime) {
                pattern = "昨天 下午HH:mm";
            } else {
                pattern = "昨天 晚上HH:mm";
            }

            format = new SimpleDateFormat(pattern, Locale.CHINA);
            simple = format.format(date);
            dateStamp = simple;

        } else if (diff <= year) {
            //一年内
            if (time > midNight.startTime && time < midNight.endTime) {
                // Reached when ts is neither today nor yesterday and at most 372 days old; M and d
                // print without leading zeros, e.g. 3月5日.
                pattern = "M月d日 凌晨HH:mm";
            } else if (time > morning.startTime && time < morning.endTime) {
                pattern = "M月d日 早上HH:mm";
            } else if (time > forenoon.startTime && time < forenoon.endTime) {
                pattern = "M月d日 上午HH:mm";
            } else if (time > noon.startTime && time < noon.endTime) {
                pattern = "M月d日 中午HH:mm";
            } else if (time > afternoon.startTime && time < afternoon.endTime) {
                pattern = "M月d日 下午HH:mm";
            } else {
                pattern = "M月d日 晚上HH:mm";
            }
            format = new SimpleDateFormat(pattern, Locale.CHINA);
            simple = format.format(date);
            dateStamp = simple;

        } else {
            //大于一年
            if (time > midNight.startTime && time < midNight.endTime) {
                // Older than 372 days: the full year, with zero-padded month and day.
                pattern = "yyyy年MM月dd日 凌晨HH:mm";
            } else if (time > morning.startTime && time < morning.endTime) {
                pattern = "yyyy年MM月dd日 早上HH:mm";
            } else if (time > forenoon.startTime && time < forenoon.endTime) {
                pattern = "yyyy年MM月dd日 上午HH:mm";
            } else if (time > noon.startTime && time < noon.endTime) {
                pattern = "yyyy年MM月dd日 中午HH:mm";
            } else if (time > afternoon.startTime && time < afternoon.endTime) {
                pattern = "yyyy年MM月dd日 下午HH:mm";
            } else {
                pattern = "yyyy年MM月dd日 晚上HH:mm";
            }

            format = new SimpleDateFormat(pattern, Locale.CHINA);
            simple = format.format(date);
            dateStamp = simple;
        }
        return dateStamp;

    }


    /**
     * Uses the same today branch as dateConvert, but older timestamps show only a date with no
     * time. That is "昨天" for yesterday, "M月d日" within 372 days and "yyyy年MM月dd日" beyond.
     */
    public static String dateConvertSimple(long ts) {
        String dateStamp = "";
        Date date = new Date(ts);//单位是毫秒
        long time = date.getTime();
        long curTime = new Date().getTime();
        long diff =  curTime - ts;
        String simple = "";
        String pattern = "yyyy年MM月dd日";
        SimpleDateFormat format = null;

        //分段

        TimeInfo midNight = getHoursStartAndEndTime(time, 0, 4);
        TimeInfo morning = getHoursStartAndEndTime(time, 5, 7);
        TimeInfo forenoon = getHoursStartAndEndTime(time, 8, 11);
        TimeInfo noon = getHoursStartAndEndTime(time, 12, 13);
        TimeInfo afternoon = getHoursStartAndEndTime(time, 14, 17);
        TimeInfo night = getHoursStartAndEndTime(time, 18, 23);


        if (isSameDay(time)) {
            //今天之内
            Calendar calendar = GregorianCalendar.getInstance();
            calendar.setTime(date);

            if (time > midNight.startTime && time < midNight.endTime) {
                pattern = "凌晨HH:mm";
            } else if (time > morning.startTime && time < morning.endTime) {
                pattern = "早上HH:mm";
            } else if (time > forenoon.startTime && time < forenoon.endTime) {
                pattern = "上午HH:mm";
            } else if (time > noon.startTime && time < noon.endTime) {
                pattern = "中午HH:mm";
            } else if (time > afternoon.startTime && time < afternoon.endTime) {
                pattern = "下午HH:mm";
            } else {
                pattern = "晚上HH:mm";

            }
            format = new SimpleDateFormat(pattern, Locale.CHINA);
            simple = format.format(date);
            dateStamp = simple;

        } else if (isYesterday(time)) {
            //在昨天
            pattern = "昨天";
            // The pattern holds no ASCII letters, which are the only characters SimpleDateFormat
            // reads as fields, so it prints 昨天 unchanged.
            format = new SimpleDateFormat(pattern, Locale.CHINA);
            simple = format.format(date);
            dateStamp = simple;

        } else if (diff <= year) {
            //一年内
            pattern = "M月d日";
            format = new SimpleDateFormat(pattern, Locale.CHINA);
            simple = format.format(date);
            dateStamp = simple;

        } else {
            //大于一年
            pattern = "yyyy年MM月dd日";
            format = new SimpleDateFormat(pattern, Locale.CHINA);
            simple = format.format(date);
            dateStamp = simple;
        }
        return dateStamp;

    }


    /**
     * Works in whole seconds and returns the first unit, largest first, that fits into the age at
     * least once: years of 365 days, months of 30 days, weeks, days, hours, then minutes. Example:
     * 90,000 s is 0 weeks and 1 day, so the result is "1天前".
     */
    public static String formatTime(Date date) {
        // 转换为标准时间
        long time = ((new Date()).getTime() - date.getTime()) / 1000;

        // A date at or after now gives 刚刚, as does any age under 60 seconds in the final branch.
        if (time <= 0) return "刚刚";

        long diff;
        if ((diff = time / (365 * 24 * 60 * 60)) > 0) {
            return diff + "年前";
        } else if ((diff = time / (30 * 24 * 60 * 60)) > 0) {
            return diff + "月前";
        } else if ((diff = time / (7 * 24 * 60 * 60)) > 0) {
            return diff + "周前";
        } else if ((diff = time / (24 * 60 * 60)) > 0) {
            return diff + "天前";
        } else if ((diff = time / (60 * 60)) > 0) {
            return diff + "小时前";
        } else if ((diff = time / 60) > 0) {
            return diff + "分钟前";
        } else {
            return "刚刚";
        }
    }


    /**
     * @param tsSpec   时间戳
     * @param startH   开始点
     * @param EndH     结束点
     * @return
     */
    public static TimeInfo getHoursStartAndEndTime(long tsSpec, int startH, int EndH) {
        // Both bounds keep the year, month and day of tsSpec in the default time zone and replace
        // only the time fields. For startH 8 and EndH 11 they are 08:00:00.000 and 11:59:59.999.
        Calendar c = Calendar.getInstance();

        Date date = new Date(tsSpec);

        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, startH);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        Date mm = c.getTime();

        long startTime = mm.getTime();

        Calendar c1 = Calendar.getInstance();
        c1.setTime(date);
        c1.set(Calendar.HOUR_OF_DAY, EndH);
        c1.set(Calendar.MINUTE, 59);
        c1.set(Calendar.SECOND, 59);
        c1.set(Calendar.MILLISECOND, 999);

        Date mmend = c1.getTime();
        long endTime = mmend.getTime();

        TimeInfo timeInfo = new TimeInfo();
        timeInfo.startTime = startTime;
        timeInfo.endTime = endTime;

        return timeInfo;
    }

    /**
     * 获得该天的开始和结束时间
     *
     * @return
     */
    public static TimeInfo getTodayStartAndEndTime() {
        // The day bounds come from the current clock, not from any timestamp, so the meaning of
        // today and yesterday shifts at midnight.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        Date startDateTime = todayStart.getTime();
        long startTime = startDateTime.getTime();
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss S");

        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);

        Date endDateTime = todayEnd.getTime();
        long endTime = endDateTime.getTime();

        TimeInfo today = new TimeInfo();
        today.startTime = startTime;
        today.endTime = endTime;

        return today;
    }

    /**
     * 昨天时间
     *
     * @return
     */
    public static TimeInfo getYesterdayStartAndEndTime() {
        Calendar todayStart = Calendar.getInstance();

        // The day is moved back before the time fields are set, so on the first of a month this
        // gives the last day of the previous month.
        todayStart.add(Calendar.DATE, -1);
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        Date startDateTime = todayStart.getTime();
        long startTime = startDateTime.getTime();

        Calendar todayEnd = Calendar.getInstance();

        todayEnd.add(Calendar.DATE, -1);
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        todayEnd.set(Calendar.MILLISECOND, 999);

        Date endDateTime = todayEnd.getTime();
        long endTime = endDateTime.getTime();

        TimeInfo today = new TimeInfo();
        today.startTime = startTime;
        today.endTime = endTime;

        return today;
    }


    /**
     * 是否是同一天
     *
     * @param switchT
     * @return
     */
    private static boolean isSameDay(long switchT) {
        // The strict comparison leaves out the exact first and last milliseconds of today,
        // 00:00:00.000 and 23:59:59.999.
        TimeInfo ti = getTodayStartAndEndTime();
        if (switchT > ti.startTime && switchT < ti.endTime) {
            return true;
        }
        return false;
    }

    /**
     * 是否是昨天
     *
     * @param switchT
     * @return
     */
    private static boolean isYesterday(long switchT) {
        //获得昨天开始和结束时间
        TimeInfo yesterdayStartAndEndTime = getYesterdayStartAndEndTime();
        TimeInfo ti = yesterdayStartAndEndTime;
        // The same strict test, against yesterday's window, which is rebuilt from the clock on
        // each call.
        if (switchT > ti.startTime && switchT < ti.endTime) {
            return true;
        }
        return false;
    }

    /**
     * 相差不到5分钟
     */
    private static final long INTERVAL_IN_MILLISECONDS = 5 * 60 * 1000;

    /**
     * Uses the absolute difference, so argument order does not matter; timestamps exactly five
     * minutes apart (300,000 ms) return false.
     */
    public static boolean isCloseEnough(long ts1, long ts2) {
        long diff = ts1 - ts2;
        return Math.abs(diff) < INTERVAL_IN_MILLISECONDS;
    }


}
