/*
 * Finds the result view and the empty layout of TM2_1_DetailFragment by ID and assigns them to its
 * fields in bind, then nulls both in unbind. A missing or mistyped view makes bind fail, and the
 * error names the quoted field.
 */
package com.seldania.pi.feature.tarotmulti.tm2_1;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class TM2_1_DetailFragment$$ViewBinder<T extends TM2_1_DetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
