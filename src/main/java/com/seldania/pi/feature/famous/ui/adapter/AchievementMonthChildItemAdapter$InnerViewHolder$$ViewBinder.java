/*
 * Binds the six views of one month cell of AchievementMonthChildItemAdapter, including its outer
 * container and its separator line. unbind nulls the same six fields. The line is stored as a
 * plain View, so it needs no cast.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

public class AchievementMonthChildItemAdapter$InnerViewHolder$$ViewBinder<T extends AchievementMonthChildItemAdapter.InnerViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required, so a layout missing one makes binding fail rather than leave the field
    // null.
    view = finder.findRequiredView(source, 2131363354, "field 'mParentContainerLayout'");
    target.mParentContainerLayout = (LinearLayout) finder.castView(view, 2131363354, "field 'mParentContainerLayout'");
    view = finder.findRequiredView(source, 2131362353, "field 'mFlXunZhang'");
    target.mFlXunZhang = (FrameLayout) finder.castView(view, 2131362353, "field 'mFlXunZhang'");
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131362703, "field 'mIvMonth'");
    target.mIvMonth = (ImageView) finder.castView(view, 2131362703, "field 'mIvMonth'");
    view = finder.findRequiredView(source, 2131364430, "field 'mTvNickname'");
    target.mTvNickname = (TextView) finder.castView(view, 2131364430, "field 'mTvNickname'");
    // castView is skipped here because the field's declared type is View itself.
    view = finder.findRequiredView(source, 2131363013, "field 'mLine'");
    target.mLine = view;
  }

  @Override public void unbind(T target) {
    target.mParentContainerLayout = null;
    target.mFlXunZhang = null;
    target.mIvAvatar = null;
    target.mIvMonth = null;
    target.mTvNickname = null;
    target.mLine = null;
  }
}
