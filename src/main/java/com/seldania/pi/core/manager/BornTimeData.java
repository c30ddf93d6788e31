package com.seldania.pi.core.manager;

import com.seldania.pi.data.model.CityJsonEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The two wheels of the birth-time picker in CityJsonEntity form: the hours "00".."23", each
 * carrying the minutes "00".."59" as its city list. A time is written "hour:minute", e.g. "21:05".
 */
public class BornTimeData {

    private static List<CityJsonEntity> hours;

    public static synchronized List<CityJsonEntity> getHours() {
        if (hours == null) {
            List<CityJsonEntity.CityBean> minutes = new ArrayList<>();
            for (int m = 0; m < 60; m++) {
                String code = String.format(Locale.US, "%02d", m);
                minutes.add(new CityJsonEntity.CityBean(code, code + "分"));
            }
            hours = new ArrayList<>();
            for (int h = 0; h < 24; h++) {
                String code = String.format(Locale.US, "%02d", h);
                CityJsonEntity hour = new CityJsonEntity(code, code + "时");
                hour.setCityList(minutes);
                hours.add(hour);
            }
        }
        return hours;
    }

    /**
     * The minute wheel for each hour, in hour order.
     */
    public static List<List<CityJsonEntity.CityBean>> getMinutes() {
        List<List<CityJsonEntity.CityBean>> minutes = new ArrayList<>();
        for (CityJsonEntity hour : getHours()) {
            minutes.add(hour.getCityList());
        }
        return minutes;
    }

    /**
     * Position of the hour code ("7" and "07" both give 7); 0 when it is not an hour.
     */
    public static int indexOfHour(String hour) {
        return indexOf(hour, 24);
    }

    /**
     * Position of the minute code; 0 when it is not a minute.
     */
    public static int indexOfMinute(String minute) {
        return indexOf(minute, 60);
    }

    private static int indexOf(String code, int count) {
        try {
            int value = Integer.parseInt(code.trim());
            return value >= 0 && value < count ? value : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
