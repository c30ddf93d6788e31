/*
 * Holds a title, a left and a right report each described by id, title and type, and a background
 * type that starts as BG_TYPE_BLUE, value 1, unless assigned.
 */
package com.seldania.pi.feature.report.CommonModule.entity;

/**
 * 查看更多
 */

public class MoreReportEntity {
    public static final int BG_TYPE_BLUE = 1;
    public static final int BG_TYPE_RED = 2;
    public static final int BG_TYPE_YELLOW = 3;

    public String title;
    public String leftReportId;
    public String leftReportTitle;
    public String leftReportType;

    public String rightReportId;
    public String rightReportTitle;
    public String rightReportType;
    public int bgType = BG_TYPE_BLUE;
}
