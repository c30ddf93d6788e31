/*
 * Connects CauseReportActivity's header, empty view and report container fields to views by layout
 * id, and nulls them on unbind. The activity binds right after super.onCreate, so these fields are
 * set before it uses them.
 */
package com.seldania.pi.feature.report.Cause.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class CauseReportActivity$$ViewBinder<T extends CauseReportActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mHeaderNav = finder.castView((View) finder.findRequiredView(source, R.id.header_nav, "field 'mHeaderNav'"), R.id.header_nav, "field 'mHeaderNav'");
        target.mEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
        target.mReportContainer = finder.castView((View) finder.findRequiredView(source, R.id.report_container, "field 'mReportContainer'"), R.id.report_container, "field 'mReportContainer'");
    }

    @Override
    public void unbind(T target) {
        target.mHeaderNav = null;
        target.mEmptyView = null;
        target.mReportContainer = null;
    }
}
