/*
 * Connects the locked emotion report fragment to its layout. bind finds six required views by id,
 * casts each into its field and attaches a click handler to the buy layout. unbind nulls those six
 * fields. The scroll view's id comes from the me.kareluo.ui resource class, not the app's own R.
 */
package com.seldania.pi.feature.report.PersonEmotion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class EmotionLockedFragment$$ViewBinder<T extends EmotionLockedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, me.kareluo.ui.R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.topUserInfoLayout, "field 'mTopUserInfoLayout'");
    target.mTopUserInfoLayout = finder.castView(view, R.id.topUserInfoLayout, "field 'mTopUserInfoLayout'");
    view = finder.findRequiredView(source, R.id.leaderLayout, "field 'mLeaderLayout'");
    target.mLeaderLayout = finder.castView(view, R.id.leaderLayout, "field 'mLeaderLayout'");
    view = finder.findRequiredView(source, R.id.afterUnLockKnowLayout, "field 'mAfterUnLockKnowLayout'");
    target.mAfterUnLockKnowLayout = finder.castView(view, R.id.afterUnLockKnowLayout, "field 'mAfterUnLockKnowLayout'");
    view = finder.findRequiredView(source, R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = finder.castView(view, R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    // The description names both the field and onBtnClick because this one view supplies the field
    // and the click handler.
    view = finder.findRequiredView(source, R.id.buyLayout, "field 'mBuyLayout' and method 'onBtnClick'");
    target.mBuyLayout = finder.castView(view, R.id.buyLayout, "field 'mBuyLayout'");
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks until the current one is
    // handled, then forwards the view to onBtnClick, which also checks ClickUtil.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mScrollView = null;
    target.mTopUserInfoLayout = null;
    target.mLeaderLayout = null;
    target.mAfterUnLockKnowLayout = null;
    target.mMoreHotRecommendLayout = null;
    target.mBuyLayout = null;
  }
}
