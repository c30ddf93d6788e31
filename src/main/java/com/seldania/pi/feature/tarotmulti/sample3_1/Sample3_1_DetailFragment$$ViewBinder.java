/*
 * Binds the fragment's result view and empty-state layout from the given source with
 * findRequiredView and castView, and unbind sets both fields back to null.
 */
package com.seldania.pi.feature.tarotmulti.sample3_1;

import android.view.View;

import butterknife.ButterKnife;

public class Sample3_1_DetailFragment$$ViewBinder<T extends com.seldania.pi.feature.tarotmulti.sample3_1.Sample3_1_DetailFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder,
        final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131362945, "field 'mTarotMultiView'");
        target.mTarotMultiView = finder.castView(view, 2131362945, "field 'mTarotMultiView'");
        view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    }

    /**
     * After this, both view fields are null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mTarotMultiView = null;
        target.mEmptyLayout = null;
    }
}
