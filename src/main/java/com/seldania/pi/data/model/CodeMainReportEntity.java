/*
 * Plain data holder with only public mutable fields and no methods, so nothing checks, derives or
 * links the values; whatever builds it assigns each field directly.
 */
package com.seldania.pi.data.model;

import android.util.ArrayMap;

import java.util.Map;

public class CodeMainReportEntity {

    public String label ;
    public String nickname ;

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
    public String inward_code_description ;
    public String outward_code_description ;
    public String master_code_description ;
    public String life_number_introduction ;
    public String prompt ;
    public String article_id ;


    /**
     * These four maps start as empty ArrayMap instances, so a new object never has a null map,
     * while the other references start null and the ints at 0.
     */
    public Map<String, String> life_number_description_map = new ArrayMap<>();
    public Map<String, String> characteristic_code_des_map = new ArrayMap<>();
    public Map<String, String> missing_code_des_map = new ArrayMap<>();
    public Map<String, String> union_code_des_map = new ArrayMap<>();
}
