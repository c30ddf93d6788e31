/*
 * A tarot label with an id, name and sort value, plus a selected flag that has a setter so a list
 * can mark which label is chosen.
 */
package com.seldania.pi.data.model;

public class TarotLabel {

    private String id;
    private String name;
    private int sort;
    /**
     * false on a new instance until setSelected is called.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
