/*
 * Carries one text string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class TextHolder {
    public TextHolder(String text){
        this.text = text;
    }
    public String text;
}
