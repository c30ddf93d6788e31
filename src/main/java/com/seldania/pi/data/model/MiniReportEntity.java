/*
 * Carries one mini-program report as public fields, with its pricing nested in a ReportPrice.
 */
package com.seldania.pi.data.model;

/**
 * <p><b>描述：</b>小程序报告
 *
 */
@SuppressWarnings("unused")
public class MiniReportEntity {

    public String id;
    public String user_report_record_id;
    public String report_name;
    public String report_type;
    public String report_copywriting;//报告二级页面文案
    public String fleet_time;
    public String note;
    public String connect_str;//小程序跳转到APP的参数
    public String keyword;
    public int is_locked;//1：否 2：是
    public String content;
    public int master_code;//life number
    public LifeNumberEntity life_number;
    public String nickname;
    public String birthday;
    public ReportPrice report_price;

    /**
     * Declared as a non-static inner class, so each ReportPrice is bound to an enclosing
     * MiniReportEntity, and Java code creates one as outer.new ReportPrice().
     */
    public class ReportPrice {
        public String description;//描述
        public int price;
        public int origin_price;
        public int pi_self;
        public int de_er_ta_self;
    }
}
