package com.seldania.pi.ui.activity.tarot;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose callbacks do nothing; users override onAnimationEnd to chain the next
 * step of a card animation, or pass a bare instance where no follow-up is needed.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
}
