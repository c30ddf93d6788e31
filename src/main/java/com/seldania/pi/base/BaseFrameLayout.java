package com.seldania.pi.base;

import android.widget.FrameLayout;

public class BaseFrameLayout extends FrameLayout {

    /**
     * Only subclasses can call this, and it passes no Context.
     */
    protected BaseFrameLayout() {
        super(null);
    }
}
