/*
 * Connects a LuckMoneyLockedFragment to its inflated views. bind looks up each required view by
 * resource id through the finder, casts it to the field's type and stores it on the target. It
 * also sends footer clicks to onBtnClick. unbind clears the same seven fields so the fragment
 * stops holding view references. bind has to run after the layout exists and before the fragment
 * reads any of these fields.
 */
package com.seldania.pi.feature.report.LuckMoney2020.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import me.kareluo.ui.R;

public class LuckMoneyLockedFragment$$ViewBinder<T extends com.seldania.pi.feature.report.LuckMoney2020.ui.fragment.LuckMoneyLockedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
    target.mTopUserInfoLayout = finder.castView(finder.findRequiredView(source, R.id.topUserInfoLayout_report, "field 'mTopUserInfoLayout'"), R.id.topUserInfoLayout_report, "field 'mTopUserInfoLayout'");
    target.mLuckMoneyLeaderLayout = finder.castView(finder.findRequiredView(source, R.id.luckMoneyLeaderLayout, "field 'mLuckMoneyLeaderLayout'"), R.id.luckMoneyLeaderLayout, "field 'mLuckMoneyLeaderLayout'");
    target.mAfterUnLockKnowLayout = finder.castView(finder.findRequiredView(source, R.id.afterUnLockKnowLayout, "field 'mAfterUnLockKnowLayout'"), R.id.afterUnLockKnowLayout, "field 'mAfterUnLockKnowLayout'");
    target.mMoreHotRecommendLayout = finder.castView(finder.findRequiredView(source, R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'"), R.id.moreHotRecommendLayout, "field 'mMoreHotRecommendLayout'");
    // The footer view is held in a local because it serves as both the mBuyLayout field and the
    // click source. The description string names both uses, so a missing-view error reports each
    // of them.
    view = finder.findRequiredView(source, R.id.footerLayout, "field 'mBuyLayout' and method 'onBtnClick'");
    target.mBuyLayout = finder.castView(view, R.id.footerLayout, "field 'mBuyLayout'");
    // The debouncing listener filters clicks that arrive in quick succession before it forwards
    // the view to onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // The field's type is plain View, so no cast is needed here.
    target.mLookBack2020Nav = finder.findRequiredView(source, R.id.lookBack2020Nav, "field 'mLookBack2020Nav'");
  }

  /**
   * Nulls the same seven fields that bind set. The click listener stays attached to the footer
   * view itself.
   */
  @Override public void unbind(T target) {
    target.mScrollView = null;
    target.mTopUserInfoLayout = null;
    target.mLuckMoneyLeaderLayout = null;
    target.mAfterUnLockKnowLayout = null;
    target.mMoreHotRecommendLayout = null;
    target.mBuyLayout = null;
    target.mLookBack2020Nav = null;
  }
}
