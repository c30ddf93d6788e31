/*
 * Looks up the three views the report activity needs by id in the given source and stores them in
 * the activity's fields, each cast to its declared type; unbind clears those fields again.
 */
package com.seldania.pi.feature.report.ExclusiveLove.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.seldania.pi.R;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

public class ExclusiveLoveReportActivity$$ViewBinder<T extends com.seldania.pi.feature.report.ExclusiveLove.ui.activity.ExclusiveLoveReportActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain all three ids or binding fails.
    view = finder.findRequiredView(source, R.id.mHeaderNav, "field 'mHeaderNav'");
    target.mHeaderNav = (ReportNavLayout) finder.castView(view, R.id.mHeaderNav, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    target.mEmptyView = (EmptyLayout) finder.castView(view, R.id.mEmptyView, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.mReportContainer, "field 'mReportContainer'");
    target.mReportContainer = (FrameLayout) finder.castView(view, R.id.mReportContainer, "field 'mReportContainer'");
	}

	@Override public void unbind(T target) {
    // Nulling the fields drops the references to the views, so any use of them after unbind sees
    // null.
    target.mHeaderNav = null;
    target.mEmptyView = null;
    target.mReportContainer = null;
	}
}
