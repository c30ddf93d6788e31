/*
 * A RelativeLayout that adds no behaviour; its two constructors only pass their arguments to the
 * parent.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DecodeLayout extends RelativeLayout {
    public DecodeLayout(Context context) {
        super(context);
    }

    public DecodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
