/*
 * Fills the result top view's card image and card name fields from the given source; both lookups
 * are required, and unbind clears both fields again.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

import android.view.View;

import butterknife.ButterKnife;

public class TM1_1_ResultTopView$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.tm1_1.TM1_1_ResultTopView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362369, "field 'mFirstOpenImage'");
        target.mFirstOpenImage = finder.castView(view, 2131362369, "field 'mFirstOpenImage'");
        view = finder.findRequiredView(source, 2131363995, "field 'mTvCardName'");
        target.mTvCardName = finder.castView(view, 2131363995, "field 'mTvCardName'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these drops the view's references to its child views.
        target.mFirstOpenImage = null;
        target.mTvCardName = null;
    }
}
