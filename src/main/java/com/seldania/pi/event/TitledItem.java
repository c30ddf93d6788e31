/*
 * Holds a title, a subtitle and an int index as public fields, all set at construction.
 */
package com.seldania.pi.event;

public class TitledItem {
    public TitledItem(String title, String subtitle, int index) {
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String title;
    public String subtitle;
    public int index;
}
