/*
 * Fills the detail fragment's result view and empty-state layout from the given source; both
 * lookups are required, and unbind clears both fields again.
 */
package com.seldania.pi.feature.tarotmulti.tm1_1;

import android.view.View;

import butterknife.ButterKnife;

public class TM1_1_DetailFragment$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.tm1_1.TM1_1_DetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362945, "field 'mTarotMultiView'");
        target.mTarotMultiView = finder.castView(view, 2131362945, "field 'mTarotMultiView'");
        view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these drops the fragment's references to the views.
        target.mTarotMultiView = null;
        target.mEmptyLayout = null;
    }
}
