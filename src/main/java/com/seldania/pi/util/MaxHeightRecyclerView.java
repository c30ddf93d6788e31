/*
 * Caps the measured height of a swipe-menu RecyclerView at a value read from its layout
 * attributes; the cap is read once at construction and applied on every measure pass.
 */
package com.seldania.pi.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.seldania.pi.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MaxHeightRecyclerView extends SwipeMenuRecyclerView {
    private int mMaxHeight;


    /**
     * This constructor skips initialize, so mMaxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // first attribute of the styleable: the maximum height
        mMaxHeight = array.getLayoutDimension(0, mMaxHeight);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandHeightSpec = heightSpec;
        if (mMaxHeight > 0) {
            // The parent's height spec is replaced, not combined: a 300px cap under an EXACTLY
            // 500px parent spec yields at most 300px.
            expandHeightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, expandHeightSpec);
    }
}
