/*
 * Plain data holder for the paired-report guide; showGuide reads report_name, report_about,
 * report_source, report_overview and unlock_prompt from it.
 */
package com.seldania.pi.feature.report.DoublePerson.entity;

import java.util.List;

public class DoubleReportLeaderGuide {

    public String report_name;
    public List<String> report_about;
    public List<String> report_source;
    public List<String> report_overview;
    public List<List<String>> three_aspect_des;
    public String unlock_prompt;
    public String year_guide_language;
}
