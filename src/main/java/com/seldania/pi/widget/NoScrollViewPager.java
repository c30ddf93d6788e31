/*
 * A ViewPager whose swipe paging stays off until setSlide(true), while setCurrentItem can still
 * change pages from code. The one-argument setCurrentItem takes its smooth-scroll flag from
 * setAnim instead of always animating.
 */
package com.seldania.pi.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * Starts false, so a new pager ignores drags.
     */
    private boolean slideEnabled = false;
    private boolean animEnabled = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When true, ViewPager's own interception decides which gestures are taken from the
        // child views. When false, none is.
        return slideEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled means the pager consumes no drag, so a swipe cannot move
        // between pages.
        return slideEnabled && super.onTouchEvent(ev);
    }

    // 设置切换Page是否有平缓的动画  默认有
    public void setAnim(boolean animEnabled) {
        this.animEnabled = animEnabled;
    }

    @Override
    public void setCurrentItem(int item) {
        // After setAnim(false), this jumps straight to the page.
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
