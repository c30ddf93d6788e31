/*
 * Binds the five views of LookBack2019Activity from its layout. bind() assigns them, and unbind()
 * clears the same five fields.
 */
package com.seldania.pi.feature.report.LookBack2020;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.widget.VerticalRecyclerView;

public class LookBack2019Activity$$ViewBinder<T extends LookBack2019Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // mTopView is declared as a plain View, so it is assigned without the castView step the
        // other fields go through.
        target.mTopView = (View) finder.findRequiredView(source, 2131363912, "field 'mTopView'");
        target.mHeaderLayout = (HeaderLayout) finder.castView((View) finder.findRequiredView(source, 2131362466, "field 'mHeaderLayout'"), 2131362466, "field 'mHeaderLayout'");
        target.mEmptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, 2131362314, "field 'mEmptyView'"), 2131362314, "field 'mEmptyView'");
        target.mRecyclerView = (VerticalRecyclerView) finder.castView((View) finder.findRequiredView(source, 2131363813, "field 'mRecyclerView'"), 2131363813, "field 'mRecyclerView'");
        target.mSwipeToLoadLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, 2131363795, "field 'mSwipeToLoadLayout'"), 2131363795, "field 'mSwipeToLoadLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mTopView = null;
        target.mHeaderLayout = null;
        target.mEmptyView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
