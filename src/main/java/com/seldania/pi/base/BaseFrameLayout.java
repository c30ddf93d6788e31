/*
 * Plain FrameLayout subclass that provides the code and XML constructors and adds no behaviour.
 */
package com.seldania.pi.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BaseFrameLayout extends FrameLayout {

    public BaseFrameLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor.
     */
    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
