/*
 * Holds a total count and a list of year entries.
 */
package com.seldania.pi.feature.famous.bean;

import java.util.List;

public class AHList {
    public int total;
    public List<AHYearInfo> year_list;
}
