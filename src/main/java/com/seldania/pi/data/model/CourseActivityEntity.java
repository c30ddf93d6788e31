package com.seldania.pi.data.model;

/**
 * 课程活动
 */

public class CourseActivityEntity {
    /**
     * aid
     */

    public String aid;
    /**
     * 活动标题
     */

    public String title;
    /**
     * 简介
     */

    public String summary;
    /**
     * 老师头像
     */

    public String teacher_avatar;
    /**
     * 老师姓名
     */

    public String teacher_name;
    /**
     * 老师简介
     */

    public String teacher_summary;
    /**
     * 老师头衔
     */

    public String teacher_title;
    /**
     * 封面图
     */

    public String cover_image;
    /**
     * 活动日期
     */

    public String date;
    /**
     * 活动地址
     */

    public String address;
    /**
     * 报名开始日期
     */

    public String signup_startdate;
    /**
     * 报名结束日期
     */

    public String signup_enddate;
    /**
     * 报名状态0未报名 2已报名 1已付款（活动关闭状态99）
     */

    public int status;
    /**
     * 二维码
     */

    public String qr_code;
    /**
     * 课程费用
     */

    public String price;
}
