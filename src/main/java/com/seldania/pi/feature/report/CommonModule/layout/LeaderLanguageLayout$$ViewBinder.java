/*
 * Assigns LeaderLanguageLayout's six view fields from source and nulls them again in unbind;
 * ButterKnife.bind on that layout reaches this binder. Each required id must be present, or
 * binding throws at the first missing one.
 */
package com.seldania.pi.feature.report.CommonModule.layout;

import android.view.View;

import butterknife.ButterKnife;

public class LeaderLanguageLayout$$ViewBinder<T extends LeaderLanguageLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131364307, "field 'mTvLeader1'");
        target.mTvLeader1 = finder.castView(view, 2131364307, "field 'mTvLeader1'");
        view = finder.findRequiredView(source, 2131364308, "field 'mTvLeader2'");
        target.mTvLeader2 = finder.castView(view, 2131364308, "field 'mTvLeader2'");

        view = finder.findRequiredView(source, 2131361892, "field 'mBgTop'");
        target.mBgTop = finder.castView(view, 2131361892, "field 'mBgTop'");
        // The view at this id must itself be a DeltaLayout, which runs its own constructor at
        // inflation and binds its own children.
        view = finder.findRequiredView(source, 2131362889, "field 'mDeltaLayout'");
        target.mDeltaLayout = finder.castView(view, 2131362889, "field 'mDeltaLayout'");
        view = finder.findRequiredView(source, 2131362209, "field 'mContainerLayout'");
        target.mContainerLayout = finder.castView(view, 2131362209, "field 'mContainerLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvLeader1 = null;
        target.mTvLeader2 = null;

        target.mBgTop = null;
        target.mDeltaLayout = null;
        target.mContainerLayout = null;
    }
}
