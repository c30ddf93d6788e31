package com.seldania.pi.feature.famous.bean;

import java.util.List;

/**
 * A year carries two separate lists, sub_list for months and day_list for days. Both stay null
 * unless they are filled.
 */
public class AHYearInfo {
    public String date;
    public int date_int_value;
    public int type;
    public boolean isExpend;
    public int view_dot;
    public List<AHMonthInfo> sub_list;

    public List<AHDayInfo> day_list;
}
