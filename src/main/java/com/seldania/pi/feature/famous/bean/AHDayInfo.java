/*
 * Plain public-field holder for one day entry: a date, day numbers, and a celebrity's avatar, id
 * and name.
 */
package com.seldania.pi.feature.famous.bean;

public class AHDayInfo {
    public String date;
    public int day;
    public int inMonth;
    public int inYear;
    public String celebrity_avatar;
    public int celebrity_info_id;
    public String celebrity_name;
    public int view_badge;
}
