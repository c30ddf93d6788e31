/*
 * Looks up ten required views in the source by numeric id and stores them into the target login
 * activity's fields, casting nine of them to their widget types, and `unbind` later sets the same
 * ten fields back to null. `bind` must run before the target reads any of these fields. `unbind`
 * should come after the last use, because every field is null from then on.
 */
package com.seldania.pi.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The result is stored as a plain `View` without `castView`, so any view type found under this
    // id is accepted.
    view = (View) finder.findRequiredView(source, 2131363912, "field 'topVIew'");
    target.topVIew = view;
    view = (View) finder.findRequiredView(source, 2131362488, "field 'mIbBack'");
    // `castView` checks the found view against the field's widget type and names the field in its
    // error message. Each later pair follows the same find-then-cast pattern.
    target.mIbBack = (ImageButton) finder.castView(view, 2131362488, "field 'mIbBack'");
    view = (View) finder.findRequiredView(source, 2131362004, "field 'mBtnMi'");
    target.mBtnMi = (TextView) finder.castView(view, 2131362004, "field 'mBtnMi'");
    view = (View) finder.findRequiredView(source, 2131362110, "field 'mBtnWeixin'");
    target.mBtnWeixin = (TextView) finder.castView(view, 2131362110, "field 'mBtnWeixin'");
    view = (View) finder.findRequiredView(source, 2131362047, "field 'mBtnQQ'");
    target.mBtnQQ = (TextView) finder.castView(view, 2131362047, "field 'mBtnQQ'");
    view = (View) finder.findRequiredView(source, 2131362105, "field 'mBtnWeibo'");
    target.mBtnWeibo = (TextView) finder.castView(view, 2131362105, "field 'mBtnWeibo'");
    view = (View) finder.findRequiredView(source, 2131361945, "field 'mBtnLogin'");
    target.mBtnLogin = (TextView) finder.castView(view, 2131361945, "field 'mBtnLogin'");
    view = (View) finder.findRequiredView(source, 2131364855, "field 'mTvYinSi'");
    target.mTvYinSi = (TextView) finder.castView(view, 2131364855, "field 'mTvYinSi'");
    view = (View) finder.findRequiredView(source, 2131364818, "field 'mTvTiaoKuan'");
    target.mTvTiaoKuan = (TextView) finder.castView(view, 2131364818, "field 'mTvTiaoKuan'");
    view = (View) finder.findRequiredView(source, 2131362140, "field 'mCbAgree'");
    target.mCbAgree = (CheckBox) finder.castView(view, 2131362140, "field 'mCbAgree'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in `bind` is cleared here, so the target holds no views once unbinding
    // is done.
    target.topVIew = null;
    target.mIbBack = null;
    target.mBtnMi = null;
    target.mBtnWeixin = null;
    target.mBtnQQ = null;
    target.mBtnWeibo = null;
    target.mBtnLogin = null;
    target.mTvYinSi = null;
    target.mTvTiaoKuan = null;
    target.mCbAgree = null;
  }
}
