/*
 * Month entry with a celebrity's avatar, id and name, a date, display ints and a selected flag.
 */
package com.seldania.pi.feature.famous.bean;

public class AHMonthInfo {
    public String celebrity_avatar;
    public int celebrity_info_id;
    public String celebrity_name;
    public String date;
    public int view_badge;
    public int date_int_value;
    public int type;
    public boolean isSelected;
    public int view_dot;
}
