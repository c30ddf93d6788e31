/*
 * Holds the guide text, report name and starting year for a two-person report guide, with getters
 * and setters only and no checks.
 */
package com.seldania.pi.data.model.doubleReport;

/**
 * 双人引导页接口-Entity
 */

public class DoubleReportGuideEntity {

    private String guide_language;
    private String report_name;
    /**
     * start_year is a plain int with no range check; it stays 0 if never set, and callers must
     * tell that apart from a real year themselves.
     */
    private int start_year;
    private String year_guide_language;

    public String getGuide_language() {
        return guide_language;
    }

    public String getReport_name() {
        return report_name;
    }

    public int getStart_year() {
        return start_year;
    }

    public String getYear_guide_language() {
        return year_guide_language;
    }

    public void setGuide_language(String guide_language) {
        this.guide_language = guide_language;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public void setStart_year(int start_year) {
        this.start_year = start_year;
    }

    public void setYear_guide_language(String year_guide_language) {
        this.year_guide_language = year_guide_language;
    }
}
