/*
 * Connects an EmotionUnlockedFragment to its inflated layout. bind looks up each required view by
 * id in the source, casts it into the matching fragment field, and routes clicks on the top and
 * share buttons to onBtnClick. unbind clears those view fields again, and the fragment must not
 * touch the fields before bind runs.
 */
package com.seldania.pi.feature.report.PersonEmotion.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.kareluo.ui.R;

public class EmotionUnlockedFragment$$ViewBinder<T extends EmotionUnlockedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing. The quoted text names the field or method in
    // that failure, so the layout must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    // castView converts the found view to the field's declared type, so the layout's view must be
    // of that type or a subclass of it.
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.report_head_layout, "field 'reportHeadLayout'");
    target.reportHeadLayout = finder.castView(view, R.id.report_head_layout, "field 'reportHeadLayout'");
    view = finder.findRequiredView(source, R.id.tv_nickname2, "field 'tvNickname2'");
    target.tvNickname2 = finder.castView(view, R.id.tv_nickname2, "field 'tvNickname2'");
    view = finder.findRequiredView(source, R.id.tv_report_name2, "field 'tvReportName2'");
    target.tvReportName2 = finder.castView(view, R.id.tv_report_name2, "field 'tvReportName2'");
    view = finder.findRequiredView(source, R.id.iv_link, "field 'ivLink'");
    target.ivLink = finder.castView(view, R.id.iv_link, "field 'ivLink'");
    view = finder.findRequiredView(source, R.id.tv_fleet_time, "field 'tvFleetTime'");
    target.tvFleetTime = finder.castView(view, R.id.tv_fleet_time, "field 'tvFleetTime'");
    view = finder.findRequiredView(source, R.id.rv_lead_language, "field 'rvLeadLanguage'");
    target.rvLeadLanguage = finder.castView(view, R.id.rv_lead_language, "field 'rvLeadLanguage'");
    view = finder.findRequiredView(source, R.id.rv_locked_content, "field 'rvLockedContent'");
    target.rvLockedContent = finder.castView(view, R.id.rv_locked_content, "field 'rvLockedContent'");
    view = finder.findRequiredView(source, R.id.more_hot_recommend_layout, "field 'mMoreHotRecommendLayout'");
    target.mMoreHotRecommendLayout = finder.castView(view, R.id.more_hot_recommend_layout, "field 'mMoreHotRecommendLayout'");
    // Both buttons share one handler, and onBtnClick tells them apart by the clicked view's id.
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view = finder.findRequiredView(source, R.id.btn_top, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listeners stay attached to the two button
    // views, which are not held in fields.
    target.mScrollView = null;
    target.reportHeadLayout = null;
    target.tvNickname2 = null;
    target.tvReportName2 = null;
    target.ivLink = null;
    target.tvFleetTime = null;
    target.rvLeadLanguage = null;
    target.rvLockedContent = null;
    target.mMoreHotRecommendLayout = null;
  }
}
