/*
 * Wraps the list of report categories returned for all reports.
 */
package com.seldania.pi.data.model;

import java.util.List;

/**
 * @Description 全部报告接口
 */
public class HomeReportAllEntity {
    public List<ReportClassifyEntity> home_category_list;
}
