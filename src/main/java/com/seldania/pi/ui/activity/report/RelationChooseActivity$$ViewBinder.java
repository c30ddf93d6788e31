/*
 * Connects RelationChooseActivity to its layout: bind looks up each required view by its id in the
 * source, stores three of them in the activity's fields, and wires two click views to onBack and
 * toRecordList. unbind clears the same three fields.
 */
package com.seldania.pi.ui.activity.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RelationChooseActivity$$ViewBinder<T extends RelationChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = (View) view;
    view = finder.findRequiredView(source, 2131362467, "field 'mHeaderLayout'");
    // castView turns the found view into the field's declared type, while mTopView needs only a
    // plain View cast.
    target.mHeaderLayout = finder.castView(view, 2131362467, "field 'mHeaderLayout'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    // The two click views are not kept in fields, so unbind has nothing to clear for them. Each
    // click reaches the activity through doClick.
    view = finder.findRequiredView(source, 2131362488, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onBack();
      }
    });
    view = finder.findRequiredView(source, 2131363143, "method 'toRecordList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.toRecordList();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mHeaderLayout = null;
    target.mRecyclerView = null;
  }
}
