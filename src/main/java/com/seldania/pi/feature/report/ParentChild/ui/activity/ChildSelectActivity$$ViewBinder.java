/*
 * Binds a ChildSelectActivity's view fields to views found in a source by numeric id, and clears
 * those fields again on unbind. bind looks up each required view and casts it into its field. It
 * also attaches debounced click listeners to two of the views, and both forward to onBtnClick.
 * unbind nulls the same seven fields that bind assigned.
 */
package com.seldania.pi.feature.report.ParentChild.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.DoublePerson.ui.layout.SelectLeaderLanguageLayout;
import com.seldania.pi.feature.report.DoublePerson.ui.layout.SelectPersonLayout;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.ui.custom.EmptyLayout;
import com.seldania.pi.ui.custom.ReportNavLayout;

public class ChildSelectActivity$$ViewBinder<T extends com.seldania.pi.feature.report.ParentChild.ui.activity.ChildSelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted description names the field or method involved so
    // that a failed lookup or cast can be reported against it.
    view = finder.findRequiredView(source, 2131362224, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131362224, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131362466, "field 'mReportNavLayout'");
    target.mReportNavLayout = finder.castView(view, 2131362466, "field 'mReportNavLayout'");
    view = finder.findRequiredView(source, 2131362987, "field 'mLeaderLanguageLayout'");
    target.mLeaderLanguageLayout = finder.castView(view, 2131362987, "field 'mLeaderLanguageLayout'");
    view = finder.findRequiredView(source, 2131363479, "field 'mReportGridLayout'");
    target.mReportGridLayout = finder.castView(view, 2131363479, "field 'mReportGridLayout'");
    // This one view is both stored as mFirstPersonLayout and used as a click source, so it is cast
    // into the field and then given a listener.
    view = finder.findRequiredView(source, 2131362374, "field 'mFirstPersonLayout' and method 'onBtnClick'");
    target.mFirstPersonLayout = finder.castView(view, 2131362374, "field 'mFirstPersonLayout'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, and the
    // clicked View is passed on so onBtnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, 2131364013, "field 'mTvChooseTitle'");
    target.mTvChooseTitle = finder.castView(view, 2131364013, "field 'mTvChooseTitle'");
    // This view has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, 2131363989, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind assigned, so the activity stops holding the views; the
    // click listeners stay set on the views themselves.
    target.mScrollView = null;
    target.mReportNavLayout = null;
    target.mLeaderLanguageLayout = null;
    target.mReportGridLayout = null;
    target.mFirstPersonLayout = null;
    target.mEmptyLayout = null;
    target.mTvChooseTitle = null;
  }
}
