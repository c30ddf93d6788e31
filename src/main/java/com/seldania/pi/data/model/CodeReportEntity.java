/*
 * Plain data holder with only public mutable fields; it carries every field of
 * CodeMainReportEntity under the same name and type, plus titles, text lists, an unlock status and
 * related lists, with no method that checks or links them.
 */
package com.seldania.pi.data.model;

import android.util.ArrayMap;

import com.seldania.pi.feature.famous.bean.FamousBaseInfo;
import com.seldania.pi.feature.knowledge.bean.KLLabelModel;

import java.util.List;
import java.util.Map;

public class CodeReportEntity {
    /**
     * List fields such as this one have no initializer and start null, so readers need a null
     * check before iterating.
     */
    public List<KLLabelModel> article_label_list;
    public String label ;
    public String nickname ;
    public String emotion_title;
    public LifeNumberEntity life_number;
    public int inward ;
    public int outward ;
    public int master_code ;
    public int left_star_code ;
    public String missing_code ;
    public String five_elements ;
    public String five_elements_description ;
    public String note ;
    public String characteristic_code ;
    public String inward_code_description;
    public String outward_code_description ;
    public String master_code_description ;
    public String life_number_introduction ;
    public String prompt ;
    public String article_id ;
    public String cohesion ;
    public String communication ;
    public String resistance ;
    public String learning ;
    public String creative ;
    public List<String> emotion_description;
    public String suggestion_title ;
    public String suggestion_description ;
    public String report_name ;
    public List<String> characteristic_description ;
    public List<String> summary_description;
    public List<String> worth_sense_description ;
    public String characteristic_title ;
    public String summary_title ;
    public String worth_sense_title;
    /**
     * Declared as the concrete ArrayMap and left null, unlike the four Map fields at the end,
     * which start empty.
     */
    public ArrayMap<String, String> special_text_map;

    public String inward_title ;
    public List<String> inward_description ;
    /**
     * A plain int with no constants defined here for its values; it reads 0 until something sets
     * it.
     */
    public int unlock_status;

    /**
     * 公众人物集合
     */
    public List<FamousBaseInfo> celebrity_info;

    /**
     * Starts as an empty ArrayMap, as do the three maps below, so get and put work on a new object
     * without a null check.
     */
    public Map<String, String> life_number_description_map = new ArrayMap<>();
    public Map<String, String> characteristic_code_des_map = new ArrayMap<>();
    public Map<String, String> missing_code_des_map = new ArrayMap<>();
    public Map<String, String> union_code_des_map = new ArrayMap<>();
}
