package com.seldania.pi.seekbar.listener;

/**
 * Told the range once a thumb is let go.
 */
public interface OnRangeSeekbarFinalValueListener {

    void finalValue(Number minValue, Number maxValue);
}
