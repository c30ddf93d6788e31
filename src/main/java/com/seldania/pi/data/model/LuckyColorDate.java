package com.seldania.pi.data.model;

/**
 * @Description 日期包装类
 */
public class LuckyColorDate {

    public String date;//日期
    public String week;//星期
    /**
     * full_data is held separately from the short date and week strings.
     */
    public String full_data;//完整日期
    public boolean isSelected;
}
