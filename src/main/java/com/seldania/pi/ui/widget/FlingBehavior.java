/*
 * Adjusts how an app bar reacts to flings from its scrolling sibling. onNestedPreScroll records
 * whether the last scroll moved down, and onNestedFling uses that flag to correct the fling
 * direction. For upward flings on a list, it then reports the fling as consumed once the list is
 * scrolled past its first few items, before handing everything to the base behavior.
 */
package com.seldania.pi.ui.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class FlingBehavior extends AppBarLayout.Behavior {
    public FlingBehavior() {
    }

    public FlingBehavior(Context pContext, AttributeSet pAttrs) {
        super(pContext, pAttrs);
    }

    private boolean lastScrollDown;

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // A dy of zero or less counts as not scrolling down, and the next fling reads this flag.
        lastScrollDown = dy > 0;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        // Flip the fling direction when it disagrees with the last scroll direction
        float newVelocity = velocityY;
        if ((velocityY > 0 && !lastScrollDown) || (velocityY < 0 && lastScrollDown)) {
            // Example: the last scroll had dy 12 (downward) and velocityY is -900, so the fling
            // continues as 900.
            newVelocity = velocityY * -1;
        }

        View childAt = target;
        // For upward flings, look inside the SwipeRefreshLayout at its list child, so the list
        // check below can see it.
        if (childAt instanceof SwipeRefreshLayout && newVelocity < 0) {
            SwipeRefreshLayout srl = (SwipeRefreshLayout) target;
            for (int i = 0; i < srl.getChildCount(); i++) {
                if (srl.getChildAt(i) instanceof RecyclerView) {
                    childAt = srl.getChildAt(i);
                    break;
                }
            }
        }

        if (childAt instanceof RecyclerView && newVelocity < 0) {
            RecyclerView rv = (RecyclerView) childAt;
            final int firstChildPosition = rv.getChildAdapterPosition(rv.getChildAt(0));
            // Example: a first visible adapter position of 5 sets consumed to true, and a position
            // of 3 or less sets it to false, so the caller's consumed value is always overwritten
            // for upward list flings.
            if (firstChildPosition > 3)
                consumed = true;
            else
                consumed = false;
        }
        // The base behavior receives the list found inside the refresh layout, not the refresh
        // layout itself, along with the corrected vertical velocity.
        return super.onNestedFling(coordinatorLayout, child, childAt, velocityX, newVelocity, consumed);
    }
}
