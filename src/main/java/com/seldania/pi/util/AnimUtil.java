package com.seldania.pi.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

/**
 * Small view animations of the wishing wall.
 */
public class AnimUtil {

    /**
     * Fades the view out and then hides it (GONE); a null view is left alone.
     */
    public static void alphaGoneAnimation(final View view) {
        if (view == null) {
            return;
        }
        view.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        }).start();
    }

    /**
     * Grows the image from nothing to its size, overshooting a little.
     */
    public static void overshootAnimation(ImageView view) {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
    }
}
