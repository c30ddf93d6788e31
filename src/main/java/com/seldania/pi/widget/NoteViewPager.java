/*
 * Gates swiping the same way as the other pager, but with swiping on by default. Both touch hooks
 * pass events to ViewPager only while slideEnabled is true, and setCurrentItem(int) scrolls
 * smoothly unless setAnim(false) was called.
 */
package com.seldania.pi.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

public class NoteViewPager extends ViewPager {

    /**
     * Starts true, unlike the pager that starts locked.
     */
    private boolean slideEnabled = true;
    private boolean animEnabled = true;

    public NoteViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (slideEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        // Not intercepting leaves the gesture to the child views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (slideEnabled) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    // 设置切换Page是否有平缓的动画  默认有
    public void setAnim(boolean animEnabled) {
        this.animEnabled = animEnabled;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, animEnabled);
    }

    // 是否允许滑动切页
    public void setSlide(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
