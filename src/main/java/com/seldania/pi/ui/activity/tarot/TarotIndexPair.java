/*
 * Holds a mutable index and count, both starting at zero.
 */
package com.seldania.pi.ui.activity.tarot;

public class TarotIndexPair {
    public int index = 0;
    public int count = 0;
}
