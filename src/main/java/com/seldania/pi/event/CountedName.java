/*
 * Pairs a name string with an int count, both public and mutable.
 */
package com.seldania.pi.event;

public class CountedName {
    public CountedName(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String name;
    public int count;
}
