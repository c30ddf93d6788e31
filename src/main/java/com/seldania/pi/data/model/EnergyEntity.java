package com.seldania.pi.data.model;

/**
 * 每天能量
 */

public class EnergyEntity {
    /**
     * Display types run from 1 to 4. The value 0 matches none of these constants.
     */
    public static final int SHOW_TYPE_NORMAL = 1;//平常时候
    public static final int SHOW_TYPE_FESTIVAL_NORMAL = 2;//节日平常
    public static final int SHOW_TYPE_SPRING_FESTIVAL = 3;//春节
    public static final int SHOW_TYPE_BIRTHDAY = 4;//生日

    /**
     * id
     */

    public String id = "";
    /**
     * 用户id
     */

    public String user_id = "";
    /**
     * 日期
     */

    public String date;
    /**
     * 获取类型（1分享2邀请）
     */

    public int type;
    /**
     * 创建时间
     */

    public String create_time = "";
    /**
     * 关键字
     */

    public String keyword = "";
    /**
     * 公众人物姓名
     */

    public String famous_remark = "";
    /**
     * 星期
     */

    public String weeks = "";
    /**
     * 月份
     */

    public String month = "";
    /**
     * 时间段
     */

    public String period = "";
    /**
     * 公众人物图片地址
     */

    public String url = "";

    /**
     * 分享状态 0 未分享 1已分享
     */
    public int status;
    /**
     * 是否查看过分享 0 未查看 1已查看
     */
    public int view_status;
    /**
     * 能量点数量
     */
    public int energy_number;

}
