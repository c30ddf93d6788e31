/*
 * Animates a view's layout height to open or close it, with the target height converted from dp to
 * pixels once when the helper is made. toggle reads the current visibility to pick the direction,
 * so each call reverses the last one.
 */
package com.seldania.pi.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldania.utils.ScreenUtil;

/**
 * Opens a hidden view by animating its height from 0 to the given height (dp), or closes it the
 * other way; an optional arrow view turns with it.
 */
public class HiddenAnimUtils {

    private final View hideView;
    private final View arrow;
    private final int height;

    private HiddenAnimUtils(Context context, View hideView, View arrow, int heightDp) {
        this.hideView = hideView;
        this.arrow = arrow;
        this.height = ScreenUtil.dip2px(context, heightDp);
    }

    public static HiddenAnimUtils newInstance(Context context, View hideView, View arrow, int heightDp) {
        return new HiddenAnimUtils(context, hideView, arrow, heightDp);
    }

    public void toggle() {
        // GONE and INVISIBLE both count as closed, so either one opens.
        final boolean open = hideView.getVisibility() != View.VISIBLE;
        if (arrow != null) {
            arrow.animate().rotation(open ? 180f : 0f).start();
        }
        if (open) {
            // The view must be visible before it grows, or the changing height would not show.
            hideView.setVisibility(View.VISIBLE);
        }
        ValueAnimator animator = open ? ValueAnimator.ofInt(0, height) : ValueAnimator.ofInt(height, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = hideView.getLayoutParams();
                params.height = value;
                hideView.setLayoutParams(params);
                // The last frame of a close reaches 0, and only then is the view hidden; after
                // opening, it keeps the fixed pixel height instead of wrapping its content.
                if (!open && value == 0) {
                    hideView.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }
}
