/*
 * Read-only category name and two numbers, plus a selected flag with a setter so a list of tags
 * can mark the chosen one.
 */
package com.seldania.pi.feature.famous.bean;

public class FamousSearchTagInfo {

    private String category_name;
    private int category_number;
    private int number;
    /**
     * false on a new instance until setSelected changes it.
     */
    private boolean selected;

    public String getCategory_name() {
        return category_name;
    }

    public int getCategory_number() {
        return category_number;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
