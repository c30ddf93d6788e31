/*
 * A label and count pair; the no-argument constructor leaves label null and count zero.
 */
package com.seldania.pi.event;

public class LabelledCount {
    public String label;
    public int count;

    public LabelledCount() {
    }

    public LabelledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
