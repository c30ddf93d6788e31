/*
 * Fills the two views of Sample2_1_DetailFragment by resource id when ButterKnife.bind runs in its
 * onViewCreated, and nulls them in unbind. findRequiredView fails if the fragment layout lacks
 * either id.
 */
package com.seldania.pi.feature.tarotmulti.simple2_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class Sample2_1_DetailFragment$$ViewBinder<T extends Sample2_1_DetailFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tarot_multi_view, "field 'mTarotMultiView'");
        target.mTarotMultiView = finder.castView(view, R.id.tarot_multi_view, "field 'mTarotMultiView'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTarotMultiView = null;
        target.mEmptyLayout = null;
    }
}
