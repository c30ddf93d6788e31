/*
 * Finds the fragment's result view and empty-state layout by id and assigns them to its fields,
 * and unbind nulls both. The fragment must bind before it uses either view.
 */
package com.seldania.pi.feature.tarotmulti.tm3_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TM3_1_DetailFragment$$ViewBinder<T extends TM3_1_DetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // These are required lookups, so a missing id fails here rather than leaving a field null.
        view = finder.findRequiredView(source, R.id.tarot_multi_view, "field 'mTarotMultiView'");
        target.mTarotMultiView = finder.castView(view, R.id.tarot_multi_view, "field 'mTarotMultiView'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.empty_view, "field 'mEmptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTarotMultiView = null;
        target.mEmptyLayout = null;
    }
}
