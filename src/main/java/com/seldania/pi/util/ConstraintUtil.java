package com.seldania.pi.util;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.transition.TransitionManager;

/**
 * Changes constraints of a ConstraintLayout's children at run time.
 */
public class ConstraintUtil {

    private final ConstraintLayout layout;

    public ConstraintUtil(ConstraintLayout layout) {
        this.layout = layout;
    }

    /**
     * Starts a change that is animated when committed.
     */
    public ConstraintBegin beginWithAnim() {
        return new ConstraintBegin(true);
    }

    public class ConstraintBegin {

        private final ConstraintSet set = new ConstraintSet();
        private final boolean animate;

        ConstraintBegin(boolean animate) {
            this.animate = animate;
            set.clone(layout);
        }

        /**
         * Puts the top of view viewId below the bottom of view anchorId.
         */
        public ConstraintBegin Top_toBottomOf(int viewId, int anchorId) {
            set.connect(viewId, ConstraintSet.TOP, anchorId, ConstraintSet.BOTTOM);
            return this;
        }

        public void commit() {
            if (animate) {
                TransitionManager.beginDelayedTransition(layout);
            }
            set.applyTo(layout);
        }
    }
}
