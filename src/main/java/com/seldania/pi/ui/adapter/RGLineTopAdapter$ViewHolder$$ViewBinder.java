/*
 * Wires the nine views of an RGLineTopAdapter row to the holder's fields, and clears them again.
 * bind looks up each id in the source view with findRequiredView, which fails with the quoted
 * field name when the layout lacks that id, and then casts the view to the field's type. unbind
 * sets every field back to null so the holder no longer refers to the row's views.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class RGLineTopAdapter$ViewHolder$$ViewBinder<T extends RGLineTopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings only feed error messages. They name the holder field, so a missing
    // or mistyped view in item_rg_line_top can be traced back to it.
    view = finder.findRequiredView(source, R.id.iv_top_num, "field 'mIvTopNum'");
    target.mIvTopNum = finder.castView(view, R.id.iv_top_num, "field 'mIvTopNum'");
    view = finder.findRequiredView(source, R.id.tv_top_num, "field 'mTvTopNum'");
    target.mTvTopNum = finder.castView(view, R.id.tv_top_num, "field 'mTvTopNum'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, R.id.tv_master_code, "field 'mTvMasterCode'");
    view = finder.findRequiredView(source, R.id.tv_hp, "field 'mTvHp'");
    target.mTvHp = finder.castView(view, R.id.tv_hp, "field 'mTvHp'");
    view = finder.findRequiredView(source, R.id.iv_label, "field 'mIvLabel'");
    target.mIvLabel = finder.castView(view, R.id.iv_label, "field 'mIvLabel'");
    // The field is named mtvLabel with a lowercase t, matching its declaration in the holder, so
    // renaming one side means renaming both.
    view = finder.findRequiredView(source, R.id.tv_label, "field 'mtvLabel'");
    target.mtvLabel = finder.castView(view, R.id.tv_label, "field 'mtvLabel'");
    view = finder.findRequiredView(source, R.id.tv_hepaidu, "field 'mTvHePaiDu'");
    target.mTvHePaiDu = finder.castView(view, R.id.tv_hepaidu, "field 'mTvHePaiDu'");
  }

  @Override public void unbind(T target) {
    target.mIvTopNum = null;
    target.mTvTopNum = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvMasterCode = null;
    target.mTvHp = null;
    target.mIvLabel = null;
    target.mtvLabel = null;
    target.mTvHePaiDu = null;
  }
}
