package com.seldania.pi.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A list laid out in full inside a scrolling page: it never takes a gesture from its rows, so
 * taps reach them and the page does the scrolling.
 */
public class DisallowInterceptRecyclerView extends RecyclerView {

    public DisallowInterceptRecyclerView(Context context) {
        super(context);
    }

    public DisallowInterceptRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisallowInterceptRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
