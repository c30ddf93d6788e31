package com.seldania.pi.data.model;

import java.util.List;

/**
 * @Description 报告首页
 */
public class HomeReportMainEntity {
    public String pt_pic;    // 首页图片
    public List<HomeReportEntity> hot_list;// 热门报告
    public List<HomeReportEntity> newest_list;
    public List<ReportClassifyEntity> home_category_list;//分类
    /**
     * One list per year, with the year fixed in each field name, so another year needs its own
     * field.
     */
    public List<HomeReportEntity> goods_mini_report_info2020_set;//年报 2020年
    public List<HomeReportEntity> goods_mini_report_info2021_set;//年报 2021年
    public List<HomeReportEntity> goods_mini_report_info2022_set;//年报 2022年
}
