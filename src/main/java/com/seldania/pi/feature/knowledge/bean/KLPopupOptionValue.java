package com.seldania.pi.feature.knowledge.bean;

/**
 * An option of a search popup. position tells which popup (sort, first, second or third level)
 * it belongs to, id is the value sent with the search and tag the text shown.
 */
public class KLPopupOptionValue {

    private int position;
    private String id;
    private String tag;
    private boolean selected;

    public KLPopupOptionValue(int position, String id, String tag, boolean selected) {
        this.position = position;
        this.id = id;
        this.tag = tag;
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
