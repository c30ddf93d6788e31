/*
 * Plain RelativeLayout subclass that adds no behaviour, with the code and XML constructors so it
 * can be created from either.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MatchDetailLayout extends RelativeLayout {

    public MatchDetailLayout(Context context) {
        super(context);
    }

    public MatchDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
