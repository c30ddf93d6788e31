/*
 * Finds the four views of BoughtReportInfoAdapter.ViewHolder by integer id with findRequiredView,
 * casts each to its field type and stores it on the holder. A row layout missing any of these
 * views therefore fails when the holder is built, not later in onBindViewHolder. unbind clears
 * those four fields.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BoughtReportInfoAdapter$ViewHolder$$ViewBinder<T extends BoughtReportInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363554, "field 'mItemView'");
    target.mItemView = finder.castView(view, 2131363554, "field 'mItemView'");
    view = finder.findRequiredView(source, 2131364430, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, 2131364430, "field 'mTvNickname'");
    view = finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, 2131363969, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, 2131363971, "field 'mTvBirthdayTitle'");
    target.mTvBirthdayTitle = finder.castView(view, 2131363971, "field 'mTvBirthdayTitle'");
  }

  /**
   * Nulls exactly the four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mItemView = null;
    target.mTvNickname = null;
    target.mTvBirthday = null;
    target.mTvBirthdayTitle = null;
  }
}
