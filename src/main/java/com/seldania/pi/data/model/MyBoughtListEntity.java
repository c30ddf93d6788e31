/*
 * Groups a user's purchased reports into five separate lists of BoughtReportEntity, each with its
 * own getter and setter. The lists are independent: a report in one is not checked against the
 * others, and any list may be null if never set. Getters return the stored list itself, so a
 * caller that adds or removes items changes this entity.
 */
package com.seldania.pi.data.model;

import java.util.List;

/**
 * <p><b>描述：</b>我的已购买的报告列表
 *
 */
@SuppressWarnings("unused")
public class MyBoughtListEntity {

    private List<BoughtReportEntity> user_big_report_list;
    private List<BoughtReportEntity> user_fortune_report_list;
    /**
     * The year-numbered lists sit beside the two general ones, each in its own field, so adding
     * another list means adding a field plus its getter and setter.
     */
    private List<BoughtReportEntity> user2020_fortune_report_list;
    private List<BoughtReportEntity> user2021_fortune_report_list;
    private List<BoughtReportEntity> user2022_fortune_report_list;

    public List<BoughtReportEntity> getUser2020_fortune_report_list() {
        return user2020_fortune_report_list;
    }

    public List<BoughtReportEntity> getUser2021_fortune_report_list() {
        return user2021_fortune_report_list;
    }

    public List<BoughtReportEntity> getUser2022_fortune_report_list() {
        return user2022_fortune_report_list;
    }

    public List<BoughtReportEntity> getUser_big_report_list() {
        return user_big_report_list;
    }

    public List<BoughtReportEntity> getUser_fortune_report_list() {
        return user_fortune_report_list;
    }

    public void setUser2020_fortune_report_list(List<BoughtReportEntity> user2020_fortune_report_list) {
        this.user2020_fortune_report_list = user2020_fortune_report_list;
    }

    public void setUser2021_fortune_report_list(List<BoughtReportEntity> user2021_fortune_report_list) {
        this.user2021_fortune_report_list = user2021_fortune_report_list;
    }

    public void setUser2022_fortune_report_list(List<BoughtReportEntity> user2022_fortune_report_list) {
        this.user2022_fortune_report_list = user2022_fortune_report_list;
    }

    public void setUser_big_report_list(List<BoughtReportEntity> user_big_report_list) {
        this.user_big_report_list = user_big_report_list;
    }

    public void setUser_fortune_report_list(List<BoughtReportEntity> user_fortune_report_list) {
        this.user_fortune_report_list = user_fortune_report_list;
    }
}
