/*
 * Listener for a selected/current index pair and a single index change.
 */
package com.seldania.pi.callback2;

public interface RangeCallback {
    void onRangeChanged(int selectedIndex, int currentIndex);

    void onIndexChanged(int index);
}
