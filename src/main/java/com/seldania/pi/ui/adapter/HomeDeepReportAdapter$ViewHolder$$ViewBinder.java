/*
 * Looks up the four child views of a HomeDeepReportAdapter.ViewHolder by id in the given source,
 * casts each into its field, and nulls them all again on unbind; ButterKnife.bind in the holder's
 * constructor locates and runs this binder.
 */
package com.seldania.pi.ui.adapter;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class HomeDeepReportAdapter$ViewHolder$$ViewBinder<T extends HomeDeepReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is absent from the inflated layout, so a layout
        // missing any of these four ids fails here rather than leaving a null field.
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mIvIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mRlContainer = finder.castView(finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'"), R.id.rl_container, "field 'mRlContainer'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every field is null until bind runs again on this target.
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mIvIcon = null;
        target.mRlContainer = null;
    }
}
