/*
 * Connects the record list screen's five views to the activity's fields and later clears them. In
 * bind, each view is found by resource id through the finder. The quoted field text goes into the
 * error if a required view is missing. Each view is then cast to its field's declared type. unbind
 * nulls the same five fields.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyHeartTestActivity$$ViewBinder<T extends MyHeartTestActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // @formatter:off
        View view = finder.findRequiredView(source, R.id.topView, "field 'mTopView'");
        target.mTopView = view;
        view = finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'");
        target.mNavHeader = finder.castView(view, R.id.nav_header, "field 'mNavHeader'");
        view = finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.emptyView, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
        // @formatter:on
    }

    @Override
    public void unbind(T target) {
        // Afterwards the activity holds no view references, and any later access to these fields
        // sees null.
        target.mTopView = null;
        target.mNavHeader = null;
        target.mEmptyView = null;
        target.mRefreshLayout = null;
        target.mRecycler = null;
    }
}
