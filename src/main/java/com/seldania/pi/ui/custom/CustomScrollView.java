/*
 * A ScrollView that passes every scroll-position change to an optional listener and lets content
 * scroll only within its bounds, with no over-scroll.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context) {
        super(context);
    }
    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*
     * 重写onScrollChanged，利用接口回调机制，将滑动的坐标和状态传递获取
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {//l,t当前滑动的坐标 old滑动前的坐标
        // The superclass runs first, so scroll state is updated before the listener sees it; with
        // no listener set, scrolling proceeds without any callback.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null)
            listener.onScrollChanged(this, l, t, oldl, oldt);
    }

    public ScrollViewListener listener;

    //禁止越界滚动
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Both maximum over-scroll distances are forced to 0, so whatever the caller asks for, the
        // content cannot be pulled past its edges.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, 0, 0, isTouchEvent);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    //接口回调
    public interface ScrollViewListener {
        void onScrollChanged(View scrollView, int x, int y, int oldx, int oldy);
    }
}
