/*
 * Fills the three view fields of a MatchHistoryFragment from a layout source and clears them
 * again. bind looks up each view by id through the ButterKnife finder and casts it, passing the
 * field name so that a missing or wrongly typed view is reported against that field. unbind sets
 * the same fields to null, so the fragment keeps no view references.
 */
package com.seldania.pi.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MatchHistoryFragment$$ViewBinder<T extends MatchHistoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = (SwipeMenuRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mEmptyView = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.emptyView, "field 'mEmptyView'"), R.id.emptyView, "field 'mEmptyView'");
    }

    /**
     * Clears exactly the fields that bind set, so a new field must be added to both methods.
     */
    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
    }
}
