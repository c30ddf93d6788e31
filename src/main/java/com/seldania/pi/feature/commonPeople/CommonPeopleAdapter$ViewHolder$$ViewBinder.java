/*
 * Attaches the adapter row holder's seven view fields to the views of one row, and detaches them
 * again. bind looks up each view with findRequiredView, which fails with the quoted field
 * description when the view is absent, and then casts it to the field's declared type. unbind
 * nulls the same seven fields.
 */
package com.seldania.pi.feature.commonPeople;

import android.view.View;

import butterknife.ButterKnife;

public class CommonPeopleAdapter$ViewHolder$$ViewBinder<T extends CommonPeopleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131364419, "field 'mTvName'");
    target.mTvName = finder.castView(view, 2131364419, "field 'mTvName'");
    view = finder.findRequiredView(source, 2131364372, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, 2131364372, "field 'mTvMasterCode'");
    view = finder.findRequiredView(source, 2131363969, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, 2131363969, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, 2131361948, "field 'mBtnDel'");
    target.mBtnDel = finder.castView(view, 2131361948, "field 'mBtnDel'");
    view = finder.findRequiredView(source, 2131364943, "field 'mViewSelectedBg'");
    // mViewSelectedBg is declared as a plain View, so the found view is assigned directly without
    // castView.
    target.mViewSelectedBg = view;
    view = finder.findRequiredView(source, 2131364944, "field 'mViewSelectedIcon'");
    target.mViewSelectedIcon = finder.castView(view, 2131364944, "field 'mViewSelectedIcon'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field drops the holder's references to the row's views.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMasterCode = null;
    target.mTvBirthday = null;
    target.mBtnDel = null;
    target.mViewSelectedBg = null;
    target.mViewSelectedIcon = null;
  }
}
