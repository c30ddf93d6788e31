/*
 * Wraps the activity's content and lets a ViewDragHelper drag it. attachToActivity must run before
 * any touch, because the capture check compares against the content it stores. The helper's
 * callback limits movement, picks where a release settles, and finishes the activity once the
 * content reaches the right edge. computeScroll keeps the settle animation going frame by frame.
 */
package com.seldania.pai.refresh.swipebacklayout;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's content and lets a drag from the left edge slide it away: released past a
 * third of the width the activity finishes, otherwise the content slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enableGesture = true;

    public SwipeBackLayout(final Activity activity) {
        super(activity);
        this.activity = activity;
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Captures only the content, and only for a pointer that went down on the left
                // edge.
                return child == content && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps left within 0 to width; with a width of 1080, a drag to -20 gives 0.
                return Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // Velocity is ignored. With a width of 1080 the limit is 360: a release at 361
                // settles at 1080, while one at 360 springs back to 0.
                int finalLeft = child.getLeft() > getWidth() / 3 ? getWidth() : 0;
                dragHelper.settleCapturedViewAt(finalLeft, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(@NonNull View child, int left, int top, int dx, int dy) {
                // The isFinishing check makes the repeated position updates at the edge finish the
                // activity only once. The zero transition drops the closing animation, since the
                // content has already slid away.
                if (left >= getWidth() && !SwipeBackLayout.this.activity.isFinishing()) {
                    SwipeBackLayout.this.activity.finish();
                    SwipeBackLayout.this.activity.overridePendingTransition(0, 0);
                }
            }
        });
        // Without edge tracking, isEdgeTouched in tryCaptureView would never report the left edge.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /**
     * Moves the decor view's content into this layout and puts this layout in its place.
     */
    void attachToActivity() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Takes the decor view's first child as the content, which is why this runs after
        // setContentView.
        content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return enableGesture && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settling view one step and asks for another frame until it arrives.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
