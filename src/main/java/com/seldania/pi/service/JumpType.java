/*
 * Maps the type strings carried by push payloads and service intents to named constants. Numeric
 * codes identify push kinds that PushReceiver checks. Word keys name in-app destinations, and
 * three keys select the DownloadService request paths. fromValue turns a string back into a
 * constant and uses UNKNOWN as the fallback.
 */
package com.seldania.pi.service;

import android.text.TextUtils;

/**
 * @description 拉起页面的type
 */
public enum JumpType {
    /**
     * The numeric codes are compared as strings, so "01" would not match NEW_LETTER.
     */
    NEW_LETTER("1"),                 //1.新情书
    INVITE_GET_INTEGRAL("2"),        //2.邀请好友获得积分
    NEW_SYSTEM_MESSAGE("3"),         //3.系统消息
    MATCH_GET_INTEGRAL("4"),         //4.配对获得积分
    NEW_COUPON("5"),                 //5.新优惠券
    NEW_COUPON_EXPIRED("6"),         //6.优惠券即将过期
    LETTER_WILL_EXPIRED("7"),        //7.情书即将过期
    BIRTHDAY_NOTICE("8"),            //8.生日提醒
    JIFEN_STORE("9"),               //9.积分商城
    JIFEN_STORE_NEW("10"),            //10.新积分商城
    FEEDBACK_REPLY("11"),           //11.反馈回复
    KL_REPLY("12"),                 //12.快聊回复
    DAY_NIGHT("13"),
    ARTICLE_DETAIL("15"),           //15.文章详情
    INVITE_USER_NOTICE("17"),       //17.邀请用户推送
    INVITE_USER_REGISTER("18"),     //18.好友进入推送
    BACK_WISH_NOTICE("21"),         //21.往生通知
    BLESSING_WISH_NOTICE("22"),     //22.祈福通知

    /**
     * IM_MESSAGE and the keys below use word strings, so they cannot clash with the numeric push
     * codes above.
     */
    IM_MESSAGE("im_1001"),

    WEBVIEW("webview"),
    JUMP_TO_DECODE_REPORT("decode_report"),
    JUMP_TO_MATCH_REPORT("match_report"),
    JUMP_TO_CHARACTER_REPORT("character_report"),
    JUMP_TO_RUNNING_YEAR_REPORT("running_year_report"),
    JUMP_TO_LUCK_REPORT("luck_report"),
    JUMP_TO_WORK_REPORT("work_report"),
    JUMP_TO_BUSINESS_REPORT("business_report"),
    JUMP_TO_LOVER_REPORT("lover_report"),
    JUMP_TO_CONJUGAL_REPORT("conjugal_report"),
    JUMP_TO_EMOTION_REPORT("emotion_report"),
    JUMP_TO_EMOTION_EXCLUSIVE_REPORT("emotion_exclusive_report"),
    JUMP_TO_INVITE("invite"),
    JUMP_TO_COUPON("coupon"),
    JUMP_TO_CAUSE_DEV("cause_dev_report"),
    JUMP_TO_WRITE_LETTER("write_letter"),       //跳转到写情书页面
    JUMP_TO_TAROT_READING("tarot_reading"),     //跳转到塔罗牌双人配对
    JUMP_TO_TAROT_YEAR("tarot_year"),           //跳转到塔罗牌一年运势
    JUMP_TO_QZ_ENTRY("qz_entry"),               //跳转到祈福入口
    JUMP_TO_RY_2020("ry_2020"),                 //跳转到2020个人运势
    JUMP_TO_LUCK_MONEY_2020("luck_money_2020"), //跳转到2020财运总览
    JUMP_TO_WORK_LUCK_2020("work_luck_2020"),   //跳转到2020职场运势

    JUMP_TO_RY_2021("ry_2021"),                  //跳转到2021个人运势
    JUMP_TO_RY_2022("ry_2022"),                  //跳转到2022个人运势

    JUMP_TO_LUCK_MONEY_2021("luck_money_2021"), //跳转到2021财运总览
    JUMP_TO_LUCK_MONEY_2022("luck_money_2022"), //跳转到2022财运总览

    JUMP_TO_WORK_LUCK_2021("work_luck_2021"),   //跳转到2021职场运势
    JUMP_TO_WORK_LUCK_2022("work_luck_2022"),   //跳转到2022职场运势

    JUMP_TO_REPORT_LIST("jump_report_list"),    //跳转到报告列表
    JUMP_TO_MINI_REPORT_LIST("jump_mini_report_list"),    //跳转到小报告列表
    JUMP_TO_HEART_TEST_LIST("jump_heart_test_list"),    //跳转到内心测试列表
    JUMP_TO_HEART_TEST_DETAIL("jump_heart_test_detail"), //跳转到内心测试详情

    JUMP_TO_QBOOK("jump_to_qbook"), //跳转到Q书
    JUMP_TO_KL("jump_to_kl"), //跳转快聊
    JUMP_TO_KL_BAI_KE("jump_to_kl_bai_ke"), //跳转到快聊佰克
    JUMP_TO_FLY_STAR("jump_to_fly_star"), //跳转到飞星
    JUMP_TO_WISH_HOME("jump_to_wish_home"), //跳转到许愿佰克

    /**
     * DownloadService saves the downloaded ad into preferences only when its request_type equals
     * this value.
     */
    AD_DOWNLOAD("ad_download"),

    /**
     * Selects the avatar download-and-upload path in DownloadService.
     */
    THIRD_PART_IMAGE_REPLACE("third_part_img_replace"),

    /**
     * Selects the path that saves a web page image to the camera folder.
     */
    WEBVIEW_IMAGE_DOWNLOAD("webview_image_download"),

    /**
     * The fallback for fromValue. Passing the literal "UNKNOWN" also maps here, because the loop
     * matches it like any other value.
     */
    UNKNOWN("UNKNOWN");

    private final String value;

    JumpType(String value) {
        this.value = value;
    }


    public String getValue() {
        return this.value;
    }

    /**
     * A null or empty string returns UNKNOWN at once. Otherwise the constants are scanned in
     * declaration order and the first exact, case-sensitive match wins. For example, "12" gives
     * KL_REPLY, while "KL_REPLY" matches no value and gives UNKNOWN.
     */
    public static JumpType fromValue(String type) {
        if (TextUtils.isEmpty(type)) {
            return UNKNOWN;
        }

        for (JumpType jumpType : values()) {
            if (TextUtils.equals(jumpType.getValue(), type)) {
                return jumpType;
            }
        }

        return UNKNOWN;
    }
}
