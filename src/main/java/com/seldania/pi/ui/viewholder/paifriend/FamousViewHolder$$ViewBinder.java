/*
 * Fills FamousViewHolder's six view fields from a row. Each id is looked up with findRequiredView,
 * which fails with the quoted field description when the layout lacks that id. castView then
 * converts the view to the field's type and fails with the same description on a mismatch. unbind
 * sets all six fields back to null, so the holder must be bound again before it is used.
 */
package com.seldania.pi.ui.viewholder.paifriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FamousViewHolder$$ViewBinder<T extends FamousViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup, and only the cast result is kept in the target's
    // field.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_master_code, "field 'mTvMasterCode'");
    target.mTvMasterCode = finder.castView(view, R.id.tv_master_code, "field 'mTvMasterCode'");
    view = finder.findRequiredView(source, R.id.tv_hotvalue, "field 'mTvHotValue'");
    target.mTvHotValue = finder.castView(view, R.id.tv_hotvalue, "field 'mTvHotValue'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.iv_item_seleted, "field 'mIvItemSelected'");
    target.mIvItemSelected = finder.castView(view, R.id.iv_item_seleted, "field 'mIvItemSelected'");
  }

  @Override public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvMasterCode = null;
    target.mTvHotValue = null;
    target.mTvBirthday = null;
    target.mIvItemSelected = null;
  }
}
