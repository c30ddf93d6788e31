/*
 * Builds one child view per adapter item and lets ViewFlipper cycle them. refresh is the single
 * rebuild path, used by both setAdapter and the adapter's notifyDataChanged.
 */
package com.seldania.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * A vertical news ticker: shows its adapter's items one at a time, each sliding up out of view as
 * the next slides in, every three seconds while there is more than one.
 */
public class XMarqueeView extends ViewFlipper {

    /**
     * Both values are in milliseconds.
     */
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    private MarqueeViewAdapter adapter;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Enters from one own height below (y fraction 1 to 0).
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(DURATION);
        // Leaves upward by its own height (y fraction 0 to -1), so old and new move together.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(MarqueeViewAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null: attach is called on it before refresh.
        adapter.attach(this);
        refresh();
    }

    void refresh() {
        // Stops and clears first, so a list that shrinks to one item stops flipping and no old
        // views remain.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Views are created anew on every refresh; none are reused.
            View view = adapter.onCreateView(this);
            adapter.onBindView(this, view, i);
            addView(view);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
