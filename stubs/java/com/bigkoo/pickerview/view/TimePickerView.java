// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: wheels for the chosen
// fields of year, month, day, hour, minute and second within the start/end range, in the solar
// calendar or (setLunarCalendar(true)) the Chinese lunar calendar through android.icu's
// ChineseCalendar; returnData() hands the picked date to the caller's listener.
package com.bigkoo.pickerview.view;

import android.icu.util.ChineseCalendar;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lunar mode here works through android.icu's ChineseCalendar, which Android offers only from API
 * level 24 on, unlike the library, which computes lunar dates from its own tables.
 */
public class TimePickerView extends BasePickerView {
    private static final int LUNAR_YEAR_OFFSET = 2637;
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] low = new int[6];
    private boolean lunar;
    private int[] value;
    private int[] start;
    private int[] end;

    public TimePickerView(PickerOptions opt) {
        super(opt, "timepicker");
        for (int i = 0; i < 6; i++) {
            if (opt.type[i]) {
                final int field = i;
                wheels[i] = addWheel();
                wheels[i].setCyclic(opt.cyclic);
                wheels[i].setOnItemSelectedListener(index -> {
                    value[field] = low[field] + index;
                    refresh(field + 1);
                });
            }
        }
        load(opt.date != null ? opt.date : Calendar.getInstance());
    }

    private void load(Calendar date) {
        Calendar first = opt.startDate;
        if (first == null) {
            first = Calendar.getInstance();
            first.set(1900, 0, 1, 0, 0, 0);
        }
        Calendar last = opt.endDate;
        if (last == null) {
            last = Calendar.getInstance();
            last.set(2100, 11, 31, 23, 59, 59);
        }
        start = fields(first);
        end = fields(last);
        value = fields(date.before(first) ? first : date.after(last) ? last : date);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setLabel(lunar && (i == 1 || i == 2) ? "" : opt.labels[i]);
            }
        }
        refresh(0);
    }

    /** Recomputes the range of each field from the given one on and refills its wheel. */
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            int lo = i == 0 ? start[0] : (i == 2 ? 1 : 0);
            int hi = i == 0 ? end[0] : i == 1 ? monthsIn(value[0]) - 1 : i == 2 ? daysIn(value[0], value[1]) : i == 3 ? 23 : 59;
            if (i > 0 && samePrefix(start, i)) {
                lo = Math.max(lo, start[i]);
            }
            if (i > 0 && samePrefix(end, i)) {
                hi = Math.min(hi, end[i]);
            }
            value[i] = Math.max(lo, Math.min(value[i], hi));
            low[i] = lo;
            if (wheels[i] != null) {
                List<CharSequence> items = new ArrayList<>();
                for (int v = lo; v <= hi; v++) {
                    items.add(text(i, v));
                }
                wheels[i].setItems(items);
                wheels[i].setCurrentItem(value[i] - lo);
            }
        }
    }

    private boolean samePrefix(int[] bound, int count) {
        for (int i = 0; i < count; i++) {
            if (value[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private String text(int field, int v) {
        if (lunar && field == 1) {
            int[] month = lunarMonths(value[0]).get(v);
            return (month[1] == 1 ? "闰" : "") + LUNAR_MONTHS[month[0]] + "月";
        }
        if (lunar && field == 2) {
            if (v <= 10) {
                return "初" + LUNAR_DIGITS[v - 1];
            }
            if (v < 20) {
                return "十" + LUNAR_DIGITS[v - 11];
            }
            if (v == 20 || v == 30) {
                return LUNAR_DIGITS[v / 10 - 1] + "十";
            }
            return "廿" + LUNAR_DIGITS[v - 21];
        }
        return String.valueOf(field == 1 ? v + 1 : v);
    }

    /** year, month (index within the year), day, hour, minute, second of a date in the current mode. */
    private int[] fields(Calendar c) {
        int[] f = {c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        if (lunar) {
            ChineseCalendar cc = new ChineseCalendar(c.getTime());
            f[0] = cc.get(ChineseCalendar.EXTENDED_YEAR) - LUNAR_YEAR_OFFSET;
            List<int[]> months = lunarMonths(f[0]);
            for (int i = 0; i < months.size(); i++) {
                if (months.get(i)[0] == cc.get(ChineseCalendar.MONTH) && months.get(i)[1] == cc.get(ChineseCalendar.IS_LEAP_MONTH)) {
                    f[1] = i;
                }
            }
            f[2] = cc.get(ChineseCalendar.DAY_OF_MONTH);
        }
        return f;
    }

    private Calendar toCalendar(int[] f) {
        Calendar c = Calendar.getInstance();
        c.clear();
        if (lunar) {
            ChineseCalendar cc = lunarMonthStart(f[0], lunarMonths(f[0]).get(f[1]));
            cc.set(ChineseCalendar.DAY_OF_MONTH, f[2]);
            c.setTimeInMillis(cc.getTimeInMillis());
            c.set(Calendar.HOUR_OF_DAY, f[3]);
            c.set(Calendar.MINUTE, f[4]);
            c.set(Calendar.SECOND, f[5]);
        } else {
            c.set(f[0], f[1], f[2], f[3], f[4], f[5]);
        }
        return c;
    }

    private static ChineseCalendar lunarMonthStart(int year, int[] month) {
        ChineseCalendar cc = new ChineseCalendar();
        cc.clear();
        cc.set(ChineseCalendar.EXTENDED_YEAR, year + LUNAR_YEAR_OFFSET);
        cc.set(ChineseCalendar.MONTH, month[0]);
        cc.set(ChineseCalendar.IS_LEAP_MONTH, month[1]);
        cc.set(ChineseCalendar.DAY_OF_MONTH, 1);
        return cc;
    }

    /** The months of a lunar year in order, each {month 0-11, 1 if leap}. */
    private static List<int[]> lunarMonths(int year) {
        List<int[]> months = new ArrayList<>();
        ChineseCalendar cc = lunarMonthStart(year, new int[]{0, 0});
        while (cc.get(ChineseCalendar.EXTENDED_YEAR) == year + LUNAR_YEAR_OFFSET) {
            months.add(new int[]{cc.get(ChineseCalendar.MONTH), cc.get(ChineseCalendar.IS_LEAP_MONTH)});
            cc.add(ChineseCalendar.MONTH, 1);
        }
        return months;
    }

    private int monthsIn(int year) {
        return lunar ? lunarMonths(year).size() : 12;
    }

    private int daysIn(int year, int month) {
        if (lunar) {
            return lunarMonthStart(year, lunarMonths(year).get(month)).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Shows the picker in the given view, which is also handed to the listener. */
    public void show(View v, boolean withAnim) {
        // withAnim is ignored here and the picker appears at once; in the library, true makes the
        // picker slide in with an animation.
        clickView = v;
        show();
    }

    public boolean isLunarCalendar() {
        return lunar;
    }

    /** Switches between the solar and the lunar calendar, keeping the picked day. */
    public void setLunarCalendar(boolean lunar) {
        if (this.lunar != lunar) {
            Calendar picked = toCalendar(value);
            this.lunar = lunar;
            load(picked);
        }
    }

    /** Hands the picked date to the listener. */
    public void returnData() {
        if (opt.timeListener != null) {
            Date date = toCalendar(value).getTime();
            opt.timeListener.onTimeSelect(date, clickView);
        }
    }
}
