/*
 * Single callback reporting a change that involves two positions.
 */
package com.seldania.pi.famous.callback;

public interface OnPositionChangeListener {

    void onPositionChanged(int position1, int position2);
}
