package com.seldania.pi.seekbar.listener;

/**
 * Told the range while a thumb is being dragged.
 */
public interface OnRangeSeekbarChangeListener {

    void valueChanged(Number minValue, Number maxValue);
}
