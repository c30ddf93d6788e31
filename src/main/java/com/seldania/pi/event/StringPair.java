/*
 * Holds two strings, first and second, as public fields set at construction.
 */
package com.seldania.pi.event;

public class StringPair {
    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String first;
    public String second;
}
