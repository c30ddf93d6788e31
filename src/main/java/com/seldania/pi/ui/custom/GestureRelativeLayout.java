/*
 * Relative layout that turns touch events into gesture callbacks and reports a fast downward fling
 * to a GestureLayoutListener. Through onTouch, each MotionEvent goes to gestureDetector, which
 * calls back into the OnGestureListener methods here, and onFling is the one that acts.
 */
package com.seldania.pi.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class GestureRelativeLayout extends RelativeLayout implements View.OnTouchListener, GestureDetector.OnGestureListener {

	GestureDetector gestureDetector;
	GestureLayoutListener listener;

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true for the down event makes onTouch report the down as consumed, so the rest
		// of the gesture keeps arriving and a fling can be detected.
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

	// 滑动
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if( e1.getY() - e2.getY() >20 ){
			Log.e("onFlingDown", (e1.getY() - e2.getY()) + "");
		}

		// Y grows downward, so e2 more than 20 px below e1 is a drag down. For example, 100 to 150
		// gives 50, and velocityY 300 passes the 200 cut-off while 150 does not.
		if( e2.getY() - e1.getY() >20 ){
			// 拖下来
			// 小于某个滚动速度认为无效。
			if( Math.abs( velocityY ) > 200){
				listener.onFlingDown();
			}
		}
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}


	public void setGestureLayoutListener(GestureLayoutListener l) {
		listener = l;
	}


	public GestureRelativeLayout(Context context) {
		super(context);
	}

	public GestureRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public interface GestureLayoutListener {
		void onFlingDown();
	}
}
