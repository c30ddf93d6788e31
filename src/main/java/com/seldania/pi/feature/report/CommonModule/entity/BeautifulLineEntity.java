/*
 * Carries only a report id, which the single constructor takes and stores.
 */
package com.seldania.pi.feature.report.CommonModule.entity;

/**
 * 美丽线
 */

public class BeautifulLineEntity {
    public String reportId;

    public BeautifulLineEntity (String reportId) {
        this.reportId = reportId;
    }
}
