/*
 * Carries one caption string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class CaptionHolder {
    public CaptionHolder(String caption) {
        this.caption = caption;
    }

    public String caption;
}
