// Stand-in for RangeSeekBar's com.jaygoo.widget.OnRangeChangedListener (partly shrunk). The value
// callback is implemented under both onRangeChanged and its shrunk twin a(view, left, right,
// isFromUser), so the first hands on to the second unless overridden.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    /** The values moved (isFromUser false when set by code). */
    default void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        a(view, leftValue, rightValue, isFromUser);
    }

    default void a(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
    }

    /** A thumb was touched. */
    void a(RangeSeekBar view, boolean isLeft);

    /** A thumb was released at these values. */
    void a(RangeSeekBar view, boolean isLeft, float leftValue, float rightValue);
}
