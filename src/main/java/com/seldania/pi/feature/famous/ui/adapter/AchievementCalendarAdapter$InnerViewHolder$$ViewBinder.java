/*
 * Binds the four views of one calendar-day cell to the fields of an
 * AchievementCalendarAdapter.InnerViewHolder, which ButterKnife.bind looks up for that holder.
 * unbind reverses bind field for field.
 */
package com.seldania.pi.feature.famous.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

public class AchievementCalendarAdapter$InnerViewHolder$$ViewBinder<T extends AchievementCalendarAdapter.InnerViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
    // binding fail instead of leaving a field null. The quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, 2131362353, "field 'mFlXunZhang'");
    target.mFlXunZhang = (FrameLayout) finder.castView(view, 2131362353, "field 'mFlXunZhang'");
    view = finder.findRequiredView(source, 2131362558, "field 'mIvAvatar'");
    target.mIvAvatar = (RoundedImageView) finder.castView(view, 2131362558, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, 2131364430, "field 'mTvNickname'");
    target.mTvNickname = (TextView) finder.castView(view, 2131364430, "field 'mTvNickname'");
    view = finder.findRequiredView(source, 2131364059, "field 'mTvDay'");
    target.mTvDay = (TextView) finder.castView(view, 2131364059, "field 'mTvDay'");
  }

  /**
   * Drops all four references so the holder no longer points at the cell's views.
   */
  @Override public void unbind(T target) {
    target.mFlXunZhang = null;
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvDay = null;
  }
}
