/*
 * Binds PersonProfileView's six views for ButterKnife. bind looks up each id in source, casts it
 * to the field's type and stores it on the target, and unbind nulls all six fields. An id missing
 * from the layout, or a view of the wrong type, makes bind fail with the quoted field name.
 */
package com.seldania.pi.ui.custom.report;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class PersonProfileView$$ViewBinder<T extends PersonProfileView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The lookups are independent of one another; each one only fills the field named in its
    // description.
    view = finder.findRequiredView(source, R.id.tv_nickname2, "field 'tvNickname2'");
    target.tvNickname2 = finder.castView(view, R.id.tv_nickname2, "field 'tvNickname2'");
    view = finder.findRequiredView(source, R.id.tv_report_name2, "field 'tvReportName2'");
    target.tvReportName2 = finder.castView(view, R.id.tv_report_name2, "field 'tvReportName2'");
    view = finder.findRequiredView(source, R.id.tv_fleet_time, "field 'tvFleetTime'");
    target.tvFleetTime = finder.castView(view, R.id.tv_fleet_time, "field 'tvFleetTime'");
    view = finder.findRequiredView(source, R.id.iv_title_icon, "field 'ivTitleIcon'");
    target.ivTitleIcon = finder.castView(view, R.id.iv_title_icon, "field 'ivTitleIcon'");
    view = finder.findRequiredView(source, R.id.iv_link, "field 'ivLink'");
    target.ivLink = finder.castView(view, R.id.iv_link, "field 'ivLink'");
    view = finder.findRequiredView(source, R.id.container_layout, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.container_layout, "field 'mContainerLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, the target's setPersonProfile methods would reach null fields, so they may
    // be called only while the target is bound.
    target.tvNickname2 = null;
    target.tvReportName2 = null;
    target.tvFleetTime = null;
    target.ivTitleIcon = null;
    target.ivLink = null;
    target.mContainerLayout = null;
  }
}
