/*
 * A LinearLayout that turns an upward fling into a call on its LinearGestureLayoutListener. Touch
 * events passed to onTouch go to the gestureDetector field. Among the detector callbacks, onDown
 * claims the gesture and onFling compares the start and end Y; the rest return false or do
 * nothing.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class GestureLinearLayout extends LinearLayout implements View.OnTouchListener, GestureDetector.OnGestureListener {

    GestureDetector gestureDetector;

    public interface LinearGestureLayoutListener {

        // 上滑动作
        void onSwipeUp();

    }

    LinearGestureLayoutListener layoutListener;

    public GestureLinearLayout(Context context) {
        super(context);
    }

    public GestureLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureLayoutListener(LinearGestureLayoutListener listener) {
        this.layoutListener = listener;
    }

    /**
     * onTouch returns this value for the down event. Only a view that claims the down event
     * receives the moves and the up that GestureDetector reports as a fling.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        // do nothing
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * 对触摸事件进行分析，如果符合某些规则后进行进行操作  e1:起始 e2：终点 x,y:速度
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // 上滑
        if (e1.getY() - e2.getY() > 20) {

            // For example, a gesture from y = 300 to y = 250 moves 50 pixels up, above the
            // 20-pixel threshold, so onSwipeUp runs whatever the fling speed.
            layoutListener.onSwipeUp();
        }

        // 下滑
        if (e2.getY() - e1.getY() > 20) {
            Math.abs(velocityX);
        }
        // The result is false for every fling, so onTouch reports the final event as unhandled.
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }
}
