/*
 * A smooth scroller whose snap preference is -1 on both axes, which is
 * LinearSmoothScroller.SNAP_TO_START, so the target view comes to rest aligned with the list's
 * start edge.
 */
package com.seldania.pi.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public class NoSnapScroller extends LinearSmoothScroller {
    public NoSnapScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return -1;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return -1;
    }
}
