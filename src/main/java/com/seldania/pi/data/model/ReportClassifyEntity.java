/*
 * One home-page recommendation category with its id, image, name and the report entries shown
 * under it, as plain public fields.
 */
package com.seldania.pi.data.model;

import java.util.List;

public class ReportClassifyEntity {
    public String id;                                       //首页推荐类型的id
    public String img;                                      //首页推荐类型的图片
    public String name;                                     //推荐位的名称
    public List<HomeReportEntity> goods_report_info_set;    //首页推荐实体数组
}
