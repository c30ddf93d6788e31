/*
 * A selectable option with an int type and a title, whose public isSelected flag callers change
 * directly.
 */
package com.seldania.pi.data.model.wishingWall;

public class WishOptionBean {
    public int type;
    public String title;
    public boolean isSelected;

    public WishOptionBean(int type, String title, boolean isSelected) {
        this.type = type;
        this.title = title;
        this.isSelected = isSelected;
    }
}
