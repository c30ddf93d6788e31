// Stand-in for flexbox 1.0.0's com.google.android.flexbox.FlexDirection (the support-library build is
// not served): the main axis of a flex layout.
package com.google.android.flexbox;

public interface FlexDirection {
    /** Items run left to right. */
    int ROW = 0;
}
