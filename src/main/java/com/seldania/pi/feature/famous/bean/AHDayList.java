/*
 * Holds a total count and a list of month entries.
 */
package com.seldania.pi.feature.famous.bean;

import java.util.List;

public class AHDayList {
    public int total;
    public List<AHMonthInfo> data;
}
