// Stand-in for com.flyco.tablayout.SlidingTabLayout2 of the FlycoTabLayout fork (no registry serves
// it): a SlidingTabLayout whose titles come with counts, each count above 0 shown as a badge.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout2 extends SlidingTabLayout {

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager, List<String> titles, List<Integer> counts) {
        bind(viewPager, new ArrayList<CharSequence>(titles));
        for (int i = 0; i < counts.size(); i++) {
            if (counts.get(i) != null && counts.get(i) > 0) {
                showMsg(i, counts.get(i));
            }
        }
    }
}
