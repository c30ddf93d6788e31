/*
 * Carries one body string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class BodyHolder {
    public BodyHolder(String body) {
        this.body = body;
    }

    public String body;
}
