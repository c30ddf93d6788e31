package com.seldania.pi.feature.knowledge.bean;

/**
 * A coloured label chip: its text and a colour string such as "#RRGGBB".
 */
public class KLLabelSimpleInfo {

    private String label;
    private String color;

    public KLLabelSimpleInfo() {
    }

    public KLLabelSimpleInfo(String label, String color) {
        this.label = label;
        this.color = color;
    }

    public String getLabel() {
        return label;
    }

    public String getColor() {
        return color;
    }
}
