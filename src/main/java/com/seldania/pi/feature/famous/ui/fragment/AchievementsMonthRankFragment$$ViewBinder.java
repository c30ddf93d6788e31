/*
 * Links the month-rank fragment to its layout. bind finds the list, the empty-state view and the
 * pull-to-refresh container by id in the source, casts each one and assigns it to the fragment's
 * field, failing with the field name if a view is missing. unbind nulls the same three fields.
 */
package com.seldania.pi.feature.famous.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class AchievementsMonthRankFragment$$ViewBinder<T extends AchievementsMonthRankFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.mEmptyLayout = finder.castView(view, R.id.empty_layout, "field 'mEmptyLayout'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mEmptyLayout = null;
        target.mRefreshLayout = null;
    }
}
