package com.seldania.pi.ui.activity.tarot;

/**
 * The name the one-card spread uses for AnimatorEndListener.
 */
public class SimpleAnimatorListener extends AnimatorEndListener {
}
