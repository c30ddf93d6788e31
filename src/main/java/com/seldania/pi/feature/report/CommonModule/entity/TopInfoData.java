/*
 * Holds a report's top-area details as public fields: nickname, birthday, report id and several
 * integer codes.
 */
package com.seldania.pi.feature.report.CommonModule.entity;

/**
 * 顶部报告基础信息
 */

public class TopInfoData {
    public String nickname;
    public int origin;
    public String birthday;
    public int masterCode;
    public int liuNianMasterCode;
    public int isLocked;
    public String reportId;
}
