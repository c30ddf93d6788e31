/*
 * Carries one key string, set at construction, in a public field.
 */
package com.seldania.pi.event;

public class KeyHolder {

    public KeyHolder(String key) {
        this.key = key;
    }

    public String key;
}
