/*
 * Carries one parent-child report as public fields: record and article ids, lock and origin codes,
 * lead texts, six paragraph sections and life-number data.
 */
package com.seldania.pi.data.model;

import android.support.v4.util.ArrayMap;

import java.util.List;

/**
 * <p><b>描述：</b>亲子报告返回信息
 */
public class ParentChildReportEntity {
    public String user_report_record_id;
    public String article_id;
    public String report_name;
    public String report_type;
    public String note;
    public int is_locked; //1：否 2：是
    public int origin;  //1：自己 2：购买
    public String surplus_text_description;  //剩余字符描述
    public String nickname;
    public String birthday;
    public List<String> lead_languages;
    public ParagraphsEntity to_parents;//给父母的话
    public ParagraphsExclusiveEntity talent;//天赋
    public ParagraphsExclusiveEntity writeToParents;//给父母的话
    public ParagraphsExclusiveEntity communicate;//交流
    public ParagraphsExclusiveEntity childcare;//教养
    public ParagraphsExclusiveEntity relation;//关系
    public LifeNumberEntity life_number;
    public int master_code;  //life number
    /**
     * Uses the support-library ArrayMap, a different type from the android.util.ArrayMap in
     * MatchResultEntity, so the two maps are not assignable to each other.
     */
    public ArrayMap<String, String> special_text_map;

}
