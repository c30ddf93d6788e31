/*
 * Gives every RecyclerView item the same fixed left, top, right and bottom offsets, set once in
 * the constructor and applied in getItemOffsets whatever the item's position.
 */
package com.seldania.pi.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int left_margin;
    private final int top_margin;
    private final int right_margin;
    private final int bottom_margin;

    public MarginDecoration(int left_margin, int top_margin, int right_margin, int bottom_margin) {
        this.left_margin = left_margin;
        this.top_margin = top_margin;
        this.right_margin = right_margin;
        this.bottom_margin = bottom_margin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        // Offsets of neighbours add up rather than merge: top 8 and bottom 8 leave 16 between two
        // stacked items.
        outRect.set(left_margin, top_margin, right_margin, bottom_margin);
    }
}
