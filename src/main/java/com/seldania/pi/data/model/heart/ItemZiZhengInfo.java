package com.seldania.pi.data.model.heart;

/**
 * One symptom row of a heart-test result: its name and its score.
 */
public class ItemZiZhengInfo {

    private String title;
    private String value;

    public ItemZiZhengInfo(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
