/*
 * Gives every RecyclerView item a top gap of the fixed size passed to the constructor.
 */
package com.seldania.pi.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CouponDivider extends RecyclerView.ItemDecoration {
    private int space;

    public CouponDivider(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top edge gets the gap; the other edges keep the values the RecyclerView passes
        // in.
        outRect.top = space;
    }
}
