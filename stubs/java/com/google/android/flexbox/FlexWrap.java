// Stand-in for flexbox 1.0.0's com.google.android.flexbox.FlexWrap: whether items wrap onto new lines.
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
