package com.seldania.pi.feature.flystar.bean;

/**
 * One tab entry: a label string and a selected flag, filled either through the two-argument
 * constructor or through setters.
 */
public class FXTab {
    public boolean isSelected() {
        return isSelected;
    }

    public String getTab() {
        return tab;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    private boolean isSelected;

    public FXTab() {
        super();
    }

    public FXTab(boolean isSelected, String tab) {
        this.isSelected = isSelected;
        this.tab = tab;
    }

    private String tab;



}
