/*
 * Plain holder for configuration values: id is its only int and every other field is a String, all
 * public and unset until something assigns them; no method reads or checks them.
 */
package com.seldania.pi.data.model;

public class ConfigEntity {
    /**
     * id
     */

    public int id;
    /**
     * 手机号码格式
     */

    public String login_pattern;
    /**
     * 需要登录提示符
     */

    public String need_login_pattern;
    /**
     * 男生看的关系状态
     */

    public String relationship_status_pattern;
    /**
     * 女生看的好友关系
     */

    public String friend_relationship_pattern;
    /**
     * 电脑端下载二维码
     */

    public String download_qr;
    /**
     * 公司简介
     */

    public String company_profile_link;
    /**
     * 用户协议
     */

    public String user_protocol_link;
    /**
     * 女生看的好感软
     */

    public String female_pattern;
    /**
     * 地点格式
     */

    public String area_pattern;
    /**
     * 女生看的好感硬
     */

    public String sex_female_pattern_two;

    /**
     * Unlike its neighbours this field has no descriptive comment; its name pairs with
     * sex_female_pattern_two above, and it starts null like the other strings.
     */
    public String sex_female_pattern_one;
    /**
     * 男生看的好感软
     */

    public String sex_male_pattern_two;
    /**
     * 男生看的好感硬
     */

    public String sex_male_pattern_one;
    /**
     * 男主页右边看的好感软
     */

    public String male_pattern;
    /**
     * 昵称
     */

    public String nickname_pattern;
    /**
     * 教育
     */

    public String education_pattern;

    /**
     * Also has no descriptive comment; it starts null until assigned.
     */
    public String profession_pattern;
    /**
     * 主页
     */

    public String home_page_pattern;
    /**
     * 意见反馈
     */

    public String feed_back_pattern;
    /**
     * 话币名称
     */

    public String virtual_currency_name;
}
