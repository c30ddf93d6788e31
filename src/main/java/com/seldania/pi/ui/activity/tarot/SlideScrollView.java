/*
 * A HorizontalScrollView whose dragging can be switched off with setSlide, whose flings travel at
 * half the given velocity, and which forwards every scroll change to one optional listener.
 */
package com.seldania.pi.ui.activity.tarot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class SlideScrollView extends HorizontalScrollView {
    private boolean slideEnabled= true;
    ScrollChangedListener scrollListener;
    public SlideScrollView(Context context) {
        super(context);
    }

    public SlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled it returns false, so touches are not consumed and dragging does not scroll
        // the view.
        return slideEnabled?super.onTouchEvent(ev):false;
    }

    @Override
    public void fling(int velocityY) {
        // Halves the velocity with integer division: 3000 becomes 1500, and 301 becomes 150.
        super.fling(velocityY/2);
    }
    public void setSlide(boolean can) {
        this.slideEnabled  = can;
    }

    public void setScrollChangedListener(ScrollChangedListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollChangedListener {
        void onScrolled(int l, int t, int oldl, int oldt);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; while it is null, scroll changes are only handled by the
        // superclass.
        if (this.scrollListener != null) {
            this.scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }


}
