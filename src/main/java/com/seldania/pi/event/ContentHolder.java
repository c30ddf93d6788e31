/*
 * Carries one content string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class ContentHolder {
    public ContentHolder(String content) {
        this.content = content;
    }

    public String content;
}
