package com.seldania.pi.feature.report.CommonModule.entity;

/**
 * 报告空布局
 */

public class EmptyReportEntity {
}
