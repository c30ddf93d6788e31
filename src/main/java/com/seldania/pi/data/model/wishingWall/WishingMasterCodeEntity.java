/*
 * Mutable holder pairing a title and master code with a selected flag.
 */
package com.seldania.pi.data.model.wishingWall;

public class WishingMasterCodeEntity {
    public String title;
    public int masterCode;
    public boolean isSelected;
}
