/*
 * Wraps one string that can be read only through getValue after construction.
 */
package com.seldania.pi.event;

public class ValueHolder {
    public ValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    private String value;
}
