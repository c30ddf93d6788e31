/*
 * Connects the three single-character code views and the details view of a KLOldCodeAdapter row to
 * their ViewHolder fields by numeric ID, and sets all four back to null on unbind. Each ID must
 * exist in the row layout, or findRequiredView fails with the field named in its message.
 */
package com.seldania.pi.feature.knowledge.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class KLOldCodeAdapter$ViewHolder$$ViewBinder<T extends com.seldania.pi.feature.knowledge.ui.adapter.KLOldCodeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362189, "field 'code1Tv'");
    target.code1Tv = finder.castView(view, 2131362189, "field 'code1Tv'");
    view = finder.findRequiredView(source, 2131362191, "field 'code3Tv'");
    target.code3Tv = finder.castView(view, 2131362191, "field 'code3Tv'");
    view = finder.findRequiredView(source, 2131362193, "field 'code5Tv'");
    target.code5Tv = finder.castView(view, 2131362193, "field 'code5Tv'");
    view = finder.findRequiredView(source, 2131362286, "field 'details'");
    target.details = finder.castView(view, 2131362286, "field 'details'");
  }

  @Override public void unbind(T target) {
    target.code1Tv = null;
    target.code3Tv = null;
    target.code5Tv = null;
    target.details = null;
  }
}
