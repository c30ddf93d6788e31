/*
 * Holds public min and max ints as given; no order between them is enforced.
 */
package com.seldania.pi.event;

public class IntRange2 {
    public IntRange2(int min, int max) {
        this.max = max;
        this.min = min;
    }

    public int max;
    public int min;
}
