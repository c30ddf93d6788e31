/*
 * Generated ButterKnife binder that assigns LuckMoneyActivity's three view fields from the layout
 * in bind and sets them back to null in unbind.
 */
package com.seldania.pi.feature.report.LuckMoney2020.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class LuckMoneyActivity$$ViewBinder<T extends LuckMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_nav, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, R.id.header_nav, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.report_container, "field 'mReportContainer'");
    target.mReportContainer = finder.castView(view, R.id.report_container, "field 'mReportContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mHeaderNav = null;
    target.mEmptyView = null;
    target.mReportContainer = null;
  }
}
