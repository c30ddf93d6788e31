/*
 * Binds QBookHistoryListActivity's five view fields to their layout views by id: bind finds each
 * required view, casting all but mTopView to the field's declared type, and unbind sets the same
 * fields back to null.
 */
package com.seldania.pi.feature.qbook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.HeaderLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class QBookHistoryListActivity$$ViewBinder<T extends QBookHistoryListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // mTopView is a plain View field, so no cast is needed.
        target.mTopView = (View) finder.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
        target.mNavHeader = (HeaderLayout) finder.castView((View) finder.findRequiredView(source, R.id.mNavHeader, "field 'mNavHeader'"), R.id.mNavHeader, "field 'mNavHeader'");
        target.mEmptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'"), R.id.mEmptyView, "field 'mEmptyView'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'"), R.id.mRefreshLayout, "field 'mRefreshLayout'");
        // The view with this id must be a SwipeMenuRecyclerView, or the cast fails.
        target.mRecycler = (SwipeMenuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecycler, "field 'mRecycler'"), R.id.mRecycler, "field 'mRecycler'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the activity's references to the layout views.
        target.mTopView = null;
        target.mNavHeader = null;
        target.mEmptyView = null;
        target.mRefreshLayout = null;
        target.mRecycler = null;
    }
}
