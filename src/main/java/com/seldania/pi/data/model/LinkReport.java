package com.seldania.pi.data.model;

/**
 * A report linked from a match result or a mail: a ReportLinkEntity with its description line.
 */
public class LinkReport extends ReportLinkEntity {

    private String report_description;

    public String getReport_description() {
        return report_description;
    }
}
