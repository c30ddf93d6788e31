/*
 * Carries one tag string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class TagHolder {
    public TagHolder(String tag){
        this.tag = tag;
    }
    public String tag;
}
