/*
 * Groups an int code with an int counterpart, its String form, a type string and an analysis text
 * in a plain mutable holder with no checks.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLExternalUnicodeCode {
    private int external_code; // 外码
    private int external_unicode; // 外码对应国标码
    /**
     * Set separately from external_unicode through its own setter; nothing here keeps the int and
     * this String form matching.
     */
    private String external_unicode_string; // 外码对应国标符
    private String external_type; // 外码对应类型
    private String external_character_analyze; // 外码汉字解析说明

    public String getExternal_character_analyze() {
        return external_character_analyze;
    }

    public int getExternal_code() {
        return external_code;
    }

    public String getExternal_type() {
        return external_type;
    }

    public int getExternal_unicode() {
        return external_unicode;
    }

    public String getExternal_unicode_string() {
        return external_unicode_string;
    }

    public void setExternal_character_analyze(String external_character_analyze) {
        this.external_character_analyze = external_character_analyze;
    }

    public void setExternal_code(int external_code) {
        this.external_code = external_code;
    }

    public void setExternal_type(String external_type) {
        this.external_type = external_type;
    }

    public void setExternal_unicode(int external_unicode) {
        this.external_unicode = external_unicode;
    }

    public void setExternal_unicode_string(String external_unicode_string) {
        this.external_unicode_string = external_unicode_string;
    }
}
