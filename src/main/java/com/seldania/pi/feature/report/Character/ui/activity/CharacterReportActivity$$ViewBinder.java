/*
 * Wires the report screen's three view fields from its layout and clears them again. bind looks up
 * each required view by id and casts it into the matching field. findRequiredView fails with the
 * quoted field description if the id is missing from the layout. unbind nulls all three so the
 * activity no longer holds the views after teardown.
 */
package com.seldania.pi.feature.report.Character.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class CharacterReportActivity$$ViewBinder<T extends CharacterReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nav_layout, "field 'mHeaderNav'");
        target.mHeaderNav = finder.castView(view, R.id.nav_layout, "field 'mHeaderNav'");
        view = finder.findRequiredView(source, R.id.emptyLayout, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.emptyLayout, "field 'mEmptyView'");
        view = finder.findRequiredView(source, R.id.fl_report_container, "field 'mReportContainer'");
        target.mReportContainer = finder.castView(view, R.id.fl_report_container, "field 'mReportContainer'");
    }

    @Override
    public void unbind(T target) {
        target.mHeaderNav = null;
        target.mEmptyView = null;
        target.mReportContainer = null;
    }
}
