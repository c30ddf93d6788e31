package com.seldania.pi.util.radar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The radar of a year-tarot reading: six life areas scored out of 100, without labels (the
 * cards around it name the areas); draws like RadarView2.
 */
public class RadarLuckView extends RadarView2 {

    public RadarLuckView(Context context) {
        super(context);
    }

    public RadarLuckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarLuckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
