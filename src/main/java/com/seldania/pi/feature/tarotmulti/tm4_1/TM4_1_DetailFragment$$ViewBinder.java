/*
 * Binds the detail fragment's result view and empty layout by id, and fails when either is
 * missing. unbind nulls both so the fragment keeps no views once its layout is gone.
 */
package com.seldania.pi.feature.tarotmulti.tm4_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TM4_1_DetailFragment$$ViewBinder<T extends TM4_1_DetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tarot_view, "field 'mTarotMultiView'");
        // The view is cast to TM4_1_ResultView, so tarot_view in the layout must be of that type.
        target.mTarotMultiView = finder.castView(view, R.id.tarot_view, "field 'mTarotMultiView'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTarotMultiView = null;
        target.mEmptyLayout = null;
    }
}
