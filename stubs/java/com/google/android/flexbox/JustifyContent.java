// Stand-in for flexbox 1.0.0's com.google.android.flexbox.JustifyContent: how items are packed along a
// line.
package com.google.android.flexbox;

public interface JustifyContent {
    /** Packed at the start of each line. */
    int FLEX_START = 0;
}
