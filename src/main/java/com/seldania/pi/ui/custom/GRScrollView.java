/*
 * A CustomScrollView that decides on each ACTION_DOWN whether to take the gesture, by testing the
 * raw touch point against regions supplied by a ScrollViewListener. If the point lies inside any
 * of those regions, the content view or the footer, it returns false and the children keep the
 * touch; otherwise it intercepts. Other actions return false, and the superclass's
 * onInterceptTouchEvent is not called.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class GRScrollView extends CustomScrollView {

    //提供需要判断触摸位置的布局
    public interface ScrollViewListener {

        //主体布局
        View getContentView();

        //上层布局
        FrameLayout getTopLayout();

        //下层布局
        FrameLayout getBottomLayout();

        //左侧布局
        FrameLayout getLeftLayout();

        //右侧布局
        FrameLayout getRightLayout();

        //左下侧布局
        FrameLayout getSideLayout();

        //头部布局
        FrameLayout getHeaderLayout();

        //底部布局
        FrameLayout getFooterLayout();

        //顶部全面布局
        FrameLayout getOverlayLayout();
    }

    /**
     * Each getter may return null, which isTouchInside treats as a miss.
     */
    public ScrollViewListener listener;

    public void setScrollViewListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    public GRScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GRScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GRScrollView(Context context) {
        super(context);
    }

    //判断触摸位置的布局
    public boolean isTouchInside(View view, float x, float y) {
        if (view == null) {
            return false;
        }

        int position[] = new int[2];
        // getLocationOnScreen gives screen coordinates, the same frame as the getRawX and getRawY
        // values the callers pass in.
        view.getLocationOnScreen(position);
        int itemX = position[0];
        int itemY = position[1];
        int endX = itemX + view.getMeasuredWidth();
        int endY = itemY + view.getMeasuredHeight();


        if (y < itemY || y > endY || x < itemX || x > endX) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isTouchInsideAnyArea(ev.getRawX(), ev.getRawY())) return false;
                if (isTouchInside(listener.getContentView(), ev.getRawX(), ev.getRawY())) return false;
                if (isTouchInside(listener.getFooterLayout(), ev.getRawX(), ev.getRawY())) return false;
                // Returning true on ACTION_DOWN makes the scroll view take the rest of the gesture
                // away from its children.
                return true;
        }
        return false;
    }

    /**
     * 判断触摸的点是否在这些区域内
     */
    private boolean isTouchInsideAnyArea(float rawX, float rawY) {
        if (listener == null){
            return false;
        }
        // All seven regions are tested without short-circuiting, so their order does not change
        // the result.
        boolean inTop = isTouchInside(listener.getTopLayout(), rawX, rawY);
        boolean inBottom = isTouchInside(listener.getBottomLayout(), rawX, rawY);
        boolean inLeft = isTouchInside(listener.getLeftLayout(), rawX, rawY);
        boolean inOverlay = isTouchInside(listener.getOverlayLayout(), rawX, rawY);
        boolean inHeader = isTouchInside(listener.getHeaderLayout(), rawX, rawY);
        boolean inRight = isTouchInside(listener.getRightLayout(), rawX, rawY);
        boolean inSide = isTouchInside(listener.getSideLayout(), rawX, rawY);

        return inTop || inBottom || inLeft || inOverlay || inHeader || inRight || inSide;


    }
}
