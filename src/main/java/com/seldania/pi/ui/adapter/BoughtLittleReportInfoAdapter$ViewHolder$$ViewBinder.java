/*
 * Finds each of the eight views that BoughtLittleReportInfoAdapter.ViewHolder declares by its
 * integer id and stores it in the matching holder field through ButterKnife's Finder. Each lookup
 * uses findRequiredView, so every one of these views must exist in the row, and castView converts
 * each view to its field's declared type. unbind later clears the same eight fields.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * T is bounded by the adapter's ViewHolder, so the binder can write that holder's package-private
 * fields directly.
 */
public class BoughtLittleReportInfoAdapter$ViewHolder$$ViewBinder<T extends BoughtLittleReportInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text passed with each lookup names the target field, so Finder can say which
    // binding failed when a view is absent or has the wrong type.
    view = finder.findRequiredView(source, 2131361893, "field 'mBirthdayLayout'");
    target.mBirthdayLayout = finder.castView(view, 2131361893, "field 'mBirthdayLayout'");
    view = finder.findRequiredView(source, 2131364430, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, 2131364430, "field 'mTvNickname'");
    view = finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, 2131363969, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, 2131363206, "field 'mMasterCodeLayout'");
    target.mMasterCodeLayout = finder.castView(view, 2131363206, "field 'mMasterCodeLayout'");
    view = finder.findRequiredView(source, 2131364688, "field 'mTvSubNickname'");
    target.mTvSubNickname = finder.castView(view, 2131364688, "field 'mTvSubNickname'");
    view = finder.findRequiredView(source, 2131364372, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, 2131364372, "field 'mTvMasterCode'");
    view = finder.findRequiredView(source, 2131364926, "field 'mLineItem'");
    // mLineItem is declared as a plain View, so the found view is stored as is, without castView.
    target.mLineItem = view;
    view = finder.findRequiredView(source, 2131363201, "field 'mMainItemView'");
    target.mMainItemView = finder.castView(view, 2131363201, "field 'mMainItemView'");
  }

  /**
   * Nulls every field that bind assigned, so the holder no longer references the row's views once
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.mBirthdayLayout = null;
    target.mTvNickname = null;
    target.mTvBirthday = null;
    target.mMasterCodeLayout = null;
    target.mTvSubNickname = null;
    target.mTvMasterCode = null;
    target.mLineItem = null;
    target.mMainItemView = null;
  }
}
