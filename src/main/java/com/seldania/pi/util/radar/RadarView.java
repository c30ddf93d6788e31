package com.seldania.pi.util.radar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The radar chart of the relation-match result; draws like RadarView2.
 */
public class RadarView extends RadarView2 {

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
