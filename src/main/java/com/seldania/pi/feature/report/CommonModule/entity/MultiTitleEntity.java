/*
 * Public fields for a titled item; subtitleSize, gradTitleSize and star start at -1 until a caller
 * assigns them.
 */
package com.seldania.pi.feature.report.CommonModule.entity;

public class MultiTitleEntity {
    public String title;
    public String keyword;
    public String reportId;
    public int titleColor;
    public String subtitle;
    public String gradTitle;
    public int subtitleSize = -1;
    public int gradTitleSize = -1;
    public float star = -1;
}
