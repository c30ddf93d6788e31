/*
 * Pairs one int marriage_code with two text fields, summary and perfect_state. The setters store
 * values unchecked, so the strings may be null and the code defaults to 0.
 */
package com.seldania.pi.feature.knowledge.bean;

public class KLMarriageCode {

    private int marriage_code;

    private String summary;

    private String perfect_state;

    public int getMarriage_code() {
        return marriage_code;
    }

    public String getPerfect_state() {
        return perfect_state;
    }

    public String getSummary() {
        return summary;
    }

    public void setMarriage_code(int marriage_code) {
        this.marriage_code = marriage_code;
    }

    public void setPerfect_state(String perfect_state) {
        this.perfect_state = perfect_state;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
