/*
 * Adds space pixels before every item except the first: on top in a vertical LinearLayoutManager
 * list, on the left otherwise.
 */
package com.seldania.pi.ui.custom;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts a gap of space pixels between neighbouring items, along the list's orientation.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, and neither does -1 (RecyclerView.NO_POSITION). Example: space
        // 10 in a vertical list gives top offsets 0, 10, 10 for items 0, 1, 2.
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A horizontal LinearLayoutManager or any other layout manager falls through to a left
        // gap.
        if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL) {
            outRect.top = space;
        } else {
            outRect.left = space;
        }
    }
}
