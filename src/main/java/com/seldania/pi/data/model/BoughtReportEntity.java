/*
 * Holds one report entry with a list of ReportUserInfo records and two boolean flags, isExpend and
 * isLastItem.
 */
package com.seldania.pi.data.model;

import java.util.List;

/**
 * <p>Title       拥有的报告实体
 * <p>
 */
public class BoughtReportEntity {
    public String id;
    public String report_name;
    public String report_type;
    public int sort;
    public List<ReportUserInfo> info_list;
    public boolean isExpend; //是否展开标识
    public boolean isLastItem;
    public String report_img_url; //报告图片
    public String report_copywriting; //报告副文案


    /**
     * A non-static inner class, so each ReportUserInfo needs an enclosing BoughtReportEntity
     * instance to be created; one_origin is an int while second_origin is a String.
     */
    public class ReportUserInfo {
        public String report_name;
        public String report_type;
        public String buy_time;
        public String one_friend_id;
        public String one_nick_name;
        public String one_birthday;
        public int one_origin;
        public String one_note;
        public String one_master_code;
        public String second_friend_id;
        public String second_nick_name;
        public String second_birthday;
        public String second_origin;
        public String second_note;
        public String second_master_code;
        public String id;
        public String goods_report_id;
    }

}
