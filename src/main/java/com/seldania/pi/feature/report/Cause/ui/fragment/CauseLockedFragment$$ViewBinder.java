/*
 * Binds the fragment's layout views to its fields and click handler after inflation. bind finds
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target. The buy panel and the service button both send clicks through a debouncing listener to
 * the same onBtnClick, which tells them apart by view id. unbind clears the stored view fields.
 */
package com.seldania.pi.feature.report.Cause.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.feature.report.CommonModule.layout.LeaderLanguageLayout;
import com.seldania.pi.feature.report.CommonModule.layout.ReportGridLayout;
import com.seldania.pi.feature.report.CommonModule.layout.TopUserInfoLayout;
import com.seldania.pi.feature.report.RunningYear2020.ui.layout.MoreHotRecommendLayout;
import com.seldania.pi.ui.custom.CustomScrollView;
import com.seldania.pi.util.radar.RadarView2;

import me.kareluo.ui.R;

public class CauseLockedFragment$$ViewBinder<T extends CauseLockedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // inflated layout, so every id bound here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.topUserInfoLayout, "field 'mTopUserInfoLayout'");
    target.mTopUserInfoLayout = finder.castView(view, R.id.topUserInfoLayout, "field 'mTopUserInfoLayout'");
    view = finder.findRequiredView(source, R.id.leaderLayout, "field 'mLeaderLayout'");
    target.mLeaderLayout = finder.castView(view, R.id.leaderLayout, "field 'mLeaderLayout'");
    view = finder.findRequiredView(source, R.id.afterUnlockKnowLayout, "field 'mAfterUnLockKnowLayout'");
    target.mAfterUnLockKnowLayout = finder.castView(view, R.id.afterUnlockKnowLayout, "field 'mAfterUnLockKnowLayout'");
    view = finder.findRequiredView(source, R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = finder.castView(view, R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    // The buy panel is both a field and a click source, so the one looked-up view is cast and also
    // gets a listener.
    view = finder.findRequiredView(source, R.id.buyLayout, "field 'mBuyLayout' and method 'onBtnClick'");
    target.mBuyLayout = finder.castView(view, R.id.buyLayout, "field 'mBuyLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.radarView, "field 'mRadarView'");
    target.mRadarView = finder.castView(view, R.id.radarView, "field 'mRadarView'");
    view = finder.findRequiredView(source, R.id.radarContainer, "field 'mRadarContainer'");
    target.mRadarContainer = finder.castView(view, R.id.radarContainer, "field 'mRadarContainer'");
    // The service button is only a click source and no field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btnService, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  /**
   * Only the eight view fields are set to null; the click listeners added in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mTopUserInfoLayout = null;
    target.mLeaderLayout = null;
    target.mAfterUnLockKnowLayout = null;
    target.mMoreHotRecommendLayout = null;
    target.mBuyLayout = null;
    target.mRadarView = null;
    target.mRadarContainer = null;
  }
}
