package com.seldania.pi.ui.custom;

import android.widget.RelativeLayout;

public class DecodeLayout extends RelativeLayout {
    /**
     * Protected, so only subclasses or this package can create it.
     */
    protected DecodeLayout() {
        super(null);
    }

}
