/*
 * Holds a label's text and colour string, which have getters only, beside the selected flag, the
 * one field that code can change.
 */
package com.seldania.pi.feature.knowledge.bean;

/**
 * A knowledge label chip; selected is client state.
 */
public class KLLabelModel {

    private String label;
    private String color;
    private boolean selected;

    public String getLabel() {
        return label;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
