/*
 * Carries one title string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class TitleHolder {


    public TitleHolder(String title) {
        this.title = title;
    }

    public String title;
}
