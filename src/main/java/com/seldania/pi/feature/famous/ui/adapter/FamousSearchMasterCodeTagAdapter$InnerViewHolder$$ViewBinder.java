/*
 * Connects one tag row's views to its holder: bind looks up the container, the code text and the
 * total text by resource id in the source view, casts each one to the holder's field type and
 * assigns it. unbind clears the same three fields so the holder keeps no view references.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FamousSearchMasterCodeTagAdapter$InnerViewHolder$$ViewBinder<T extends FamousSearchMasterCodeTagAdapter.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'mContainerLayout'");
        target.mContainerLayout = finder.castView(view, R.id.container, "field 'mContainerLayout'");
        view = finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCode'");
        target.mTvMasterCode = finder.castView(view, R.id.tv_master_code, "field 'mTvMasterCode'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
        target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    }

    @Override
    public void unbind(T target) {
        target.mContainerLayout = null;
        target.mTvMasterCode = null;
        target.mTvTotal = null;
    }
}
