/*
 * Connects FriendHolder.InnerViewHolder's five view fields to the views of an inflated row and
 * releases them again. When ButterKnife.bind runs on the holder, bind finds each id in the source
 * view and assigns it to the matching field, and unbind sets the same fields back to null.
 */
package com.seldania.pi.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class FriendHolder$InnerViewHolder$$ViewBinder<T extends FriendHolder.InnerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing, and castView
    // converts the view to the field's declared type, so item_friend must hold all five ids with
    // compatible view classes.
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'mIvGender'");
    target.mIvGender = finder.castView(view, R.id.iv_gender, "field 'mIvGender'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'mTvRelation'");
    target.mTvRelation = finder.castView(view, R.id.tv_relation, "field 'mTvRelation'");
  }

  @Override public void unbind(T target) {
    target.mIvGender = null;
    target.mTvNickname = null;
    target.mTvBirthday = null;
    target.mTvNum = null;
    target.mTvRelation = null;
  }
}
