/*
 * Binds a WorkLeaderLayout's title, two leader text views and delta layout from the given source.
 * Each is found as a required view and cast to its field's type, so a missing or mismatched view
 * makes bind throw. unbind clears the same four fields.
 */
package com.seldania.pi.feature.report.Work2020.ui.layout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.feature.report.CommonModule.layout.DeltaLayout;

public class WorkLeaderLayout$$ViewBinder<T extends WorkLeaderLayout> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364759, "field 'mTvTitle'"), 2131364759, "field 'mTvTitle'");
        target.mTvLeader1 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364307, "field 'mTvLeader1'"), 2131364307, "field 'mTvLeader1'");
        target.mTvLeader2 = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364308, "field 'mTvLeader2'"), 2131364308, "field 'mTvLeader2'");
        target.mDeltaLayout = (DeltaLayout)finder.castView((View)finder.findRequiredView(source, 2131362889, "field 'mDeltaLayout'"), 2131362889, "field 'mDeltaLayout'");
    }

    /**
     * Clearing the fields drops the layout's references to its child views so they are no longer
     * held after unbind.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvLeader1 = null;
        target.mTvLeader2 = null;
        target.mDeltaLayout = null;
    }
}
