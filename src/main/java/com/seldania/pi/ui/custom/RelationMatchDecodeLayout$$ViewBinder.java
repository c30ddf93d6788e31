/*
 * Connects a RelationMatchDecodeLayout to the seven child views of its inflated layout. bind looks
 * up each id under source, casts the view to the field's type and stores it on the target. unbind
 * sets the same seven fields back to null. The target's constructor calls bind, so the fields are
 * set before bindData reads them.
 */
package com.seldania.pi.ui.custom;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class RelationMatchDecodeLayout$$ViewBinder<T extends RelationMatchDecodeLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent, and castView throws if the view has another
    // type; the quoted field name goes into that error text.
    target.ivAvatar = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.tvNickName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickName'"), R.id.tv_nickname, "field 'tvNickName'");
    target.tvLifeNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_life_number, "field 'tvLifeNumber'"), R.id.tv_life_number, "field 'tvLifeNumber'");
    target.tvNum1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num_1, "field 'tvNum1'"), R.id.tv_num_1, "field 'tvNum1'");
    target.tvNum2 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num_2, "field 'tvNum2'"), R.id.tv_num_2, "field 'tvNum2'");
    target.tvNum3 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num_3, "field 'tvNum3'"), R.id.tv_num_3, "field 'tvNum3'");
    target.tvNum4 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_num_4, "field 'tvNum4'"), R.id.tv_num_4, "field 'tvNum4'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, every bound field reads as null.
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvLifeNumber = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.tvNum4 = null;
  }
}
