/*
 * Connects a LuckMoneyUnlockedFragment to its inflated views. bind finds and casts seven required
 * views into fields. It also attaches debounced click listeners to the top and share buttons, and
 * both forward to onBtnClick. unbind nulls the seven fields again. The two buttons are looked up
 * only to attach listeners, so neither one is kept in a field.
 */
package com.seldania.pi.feature.report.LuckMoney2020.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.kareluo.ui.R;

public class LuckMoneyUnlockedFragment$$ViewBinder<T extends com.seldania.pi.feature.report.LuckMoney2020.ui.fragment.LuckMoneyUnlockedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    target.mTopUserInfoLayout = finder.castView(finder.findRequiredView(source, R.id.topUserInfoLayout_report, "field 'mTopUserInfoLayout'"), R.id.topUserInfoLayout_report, "field 'mTopUserInfoLayout'");
    target.mLifeCodeDeltaLayout = finder.castView(finder.findRequiredView(source, R.id.lifeCodeDeltaLayout, "field 'mLifeCodeDeltaLayout'"), R.id.lifeCodeDeltaLayout, "field 'mLifeCodeDeltaLayout'");
    target.mLuckMoneySummaryLayout = finder.castView(finder.findRequiredView(source, R.id.luckMoneySummaryLayout, "field 'mLuckMoneySummaryLayout'"), R.id.luckMoneySummaryLayout, "field 'mLuckMoneySummaryLayout'");
    target.mLuckMoneyDetailLayout = finder.castView(finder.findRequiredView(source, R.id.luckMoneyDetailLayout, "field 'mLuckMoneyDetailLayout'"), R.id.luckMoneyDetailLayout, "field 'mLuckMoneyDetailLayout'");
    target.mLuckMoneySuggestionLayout = finder.castView(finder.findRequiredView(source, R.id.luckMoneySuggestionLayout, "field 'mLuckMoneySuggestionLayout'"), R.id.luckMoneySuggestionLayout, "field 'mLuckMoneySuggestionLayout'");
    target.mMoreHotRecommendLayout = finder.castView(finder.findRequiredView(source, R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'"), R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    // btnTop gets a listener but no field, so the description string mentions only the method.
    view = finder.findRequiredView(source, R.id.btnTop, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // Both buttons share one handler, and onBtnClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btnShare, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  /**
   * Clears only the stored fields. The button listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mTopUserInfoLayout = null;
    target.mLifeCodeDeltaLayout = null;
    target.mLuckMoneySummaryLayout = null;
    target.mLuckMoneyDetailLayout = null;
    target.mLuckMoneySuggestionLayout = null;
    target.mMoreHotRecommendLayout = null;
  }
}
