/*
 * Holds one public int index, set from the constructor argument.
 */
package com.seldania.pi.event;

public class IndexHolder {
    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
