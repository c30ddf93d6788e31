// Stand-in for RangeSeekBar's com.jaygoo.widget.OnRangeChangedListener.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    /** The values moved (isFromUser false when set by code). */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** A thumb was touched. */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /** A thumb was released at these values. */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft, float leftValue, float rightValue);
}
