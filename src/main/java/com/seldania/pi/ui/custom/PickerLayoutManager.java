/*
 * Lays out list children in a line, shrinking and fading each one by its distance from the list's
 * centre, and snaps the nearest child to the centre. Scaling runs after each layout pass and after
 * each scroll step, so sizes follow the children as they move. onMeasure sizes the list to
 * visibleCount items and pads both ends so the first and last items can reach the centre. When
 * scrolling goes idle, the snap listener receives the centred view and its position.
 */
package com.seldania.pi.ui.custom;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Scales children by their distance from the center and snaps to the nearest one.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private LinearSnapHelper snapHelper = new LinearSnapHelper();
    private OnSnapListener snapListener;

    private boolean alphaEnabled;
    /**
     * Scale given to a child whose centre is half the list size or more away from the middle.
     */
    private float minScale;

    private int orientation;
    private int visibleCount;

    private RecyclerView recyclerView;
    private int itemWidth;
    private int itemHeight;

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
    }

    protected PickerLayoutManager() {
        super(null);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        if (getItemCount() >= 0 && !state.isPreLayout()) {
            if (orientation == RecyclerView.HORIZONTAL) {
                scaleChildrenHorizontally();
            } else if (orientation == RecyclerView.VERTICAL) {
                scaleChildrenVertically();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (state.getItemCount() == 0 || visibleCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Only the first item is measured, so every item is taken to have its size. With no items,
        // or with visibleCount 0, the default measuring is used instead.
        View measureItem = recycler.getViewForPosition(0);
        measureChildWithMargins(measureItem, widthSpec, heightSpec);
        itemWidth = measureItem.getMeasuredWidth();
        itemHeight = measureItem.getMeasuredHeight();

        if (orientation == RecyclerView.HORIZONTAL) {
            // Example: visibleCount 5 and items 100 px wide give 200 px of padding on each side
            // and a list 500 px wide. An even count such as 4 rounds (4 - 1) / 2 down to one item
            // of padding. Clip-to-padding is turned off so items still draw inside the padding.
            int padding = ((visibleCount - 1) / 2) * itemWidth;
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(padding, 0, padding, 0);
            setMeasuredDimension(itemWidth * visibleCount, itemHeight);
        } else if (orientation == RecyclerView.VERTICAL) {
            int padding = ((visibleCount - 1) / 2) * itemHeight;
            recyclerView.setClipToPadding(false);
            recyclerView.setPadding(0, padding, 0, padding);
            setMeasuredDimension(itemWidth, itemHeight * visibleCount);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        // State 0 is RecyclerView's idle state, so the listener fires only once scrolling, snap
        // included, has come to rest.
        if (state == 0 && null != snapListener && null != snapHelper) {
            View centerView = snapHelper.findSnapView(this);
            if (centerView == null) return;
            int position = getPosition(centerView);
            snapListener.onSnapped(centerView, position);
        }
    }

    private void scaleChildrenHorizontally() {
        final float midpoint = getWidth() / 2.f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            final float childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            // delta is capped at the midpoint, which keeps scale between minScale and 1. For a
            // list 600 px wide, minScale 0.5 and a child centred at 450 px, delta is 150 and scale
            // is 1 - 0.5 * 150 / 300 = 0.75.
            final float delta = Math.min(midpoint, Math.abs(midpoint - childMidpoint));
            final float scale = -1 * (1 - minScale) * delta / midpoint + 1;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (alphaEnabled) {
                child.setAlpha(scale);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling uses child positions from after dx is applied.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildrenHorizontally();
        return scrolled;
    }

    private void scaleChildrenVertically() {
        final float midpoint = getHeight() / 2.f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            final float childMidpoint = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
            final float delta = Math.min(midpoint, Math.abs(midpoint - childMidpoint));
            final float scale = -1 * (1 - minScale) * delta / midpoint + 1;
            // Vertical children are drawn at 1.5 times the computed scale, so a centred child ends
            // at 1.5 and one at scale 0.75 ends at 1.125.
            final float enlargedScale = scale * 1.5f;
            child.setScaleX(enlargedScale);
            child.setScaleY(enlargedScale);
            if (alphaEnabled) {
                // Only a child whose scale is above 0.99, at or right next to the centre, keeps
                // its scale as its alpha. All others are dimmed further: scale 0.75 gives alpha
                // 0.45.
                if ((1.0f - scale) < 0.01) {
                    child.setAlpha(scale);
                } else {
                    child.setAlpha(scale * 0.6f);
                }
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // onLayoutChildren runs only on layout passes, so without this call children would keep
        // their old scale while the list scrolls vertically.
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildrenVertically();
        return scrolled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, shrinking as screen density grows: at 480 dpi about 0.52
                // ms, so a 500 px scroll takes roughly 260 ms.
                return 250f / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    public interface OnSnapListener {
        void onSnapped(View view , int position);
    }
}
