/*
 * Connects the fragment's result view and empty-state layout to their ids, and clears both fields
 * on unbind.
 */
package com.seldania.pi.feature.tarotmulti.sample4_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class Sample4_1_DetailFragment$$ViewBinder<T extends Sample4_1_DetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tarot_multi_view, "field 'mTarotMultiView'");
        target.mTarotMultiView = finder.castView(view, R.id.tarot_multi_view, "field 'mTarotMultiView'");
        view = finder.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.layout_empty, "field 'mEmptyLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the fragment's references to its old views; the fragment's
        // event handler tests mTarotMultiView for null.
        target.mTarotMultiView = null;
        target.mEmptyLayout = null;
    }
}
