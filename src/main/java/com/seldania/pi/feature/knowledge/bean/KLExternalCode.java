/*
 * Pairs an int code with a text summary in a plain mutable holder; nothing here checks, parses or
 * links the two values, and both start as 0 and null.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLExternalCode {
    private int external_code; // 外码
    private String external_character_summary; // 外码汉字摘要

    public String getExternal_character_summary() {
        return external_character_summary;
    }

    public int getExternal_code() {
        return external_code;
    }

    public void setExternal_character_summary(String external_character_summary) {
        this.external_character_summary = external_character_summary;
    }

    public void setExternal_code(int external_code) {
        this.external_code = external_code;
    }
}
