/*
 * Connects a JiFenHeader to its inflated views. bind looks up each annotated view in source by
 * resource id and stores it in the matching field of target, then wires two clickable views to
 * target.onBtnClick; unbind clears the same sixteen fields. bind must run after the layout has
 * been inflated into source, because findRequiredView fails when an id is absent, and the header's
 * fields are only set between bind and unbind.
 */
package com.seldania.pi.feature.jifen.ui.custom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class JiFenHeader$$ViewBinder<T extends JiFenHeader> implements ButterKnife.ViewBinder<T> {
  /**
   * The first twelve lookups go through castView so each view is cast to its field's declared
   * type; the last four fields are plain View and are assigned without a cast.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mChangeCouponView = finder.castView((View) finder.findRequiredView(source, 2131364909, "field 'mChangeCouponView'"), 2131364909, "field 'mChangeCouponView'");
    target.mChangeFinishView = finder.castView((View) finder.findRequiredView(source, 2131364911, "field 'mChangeFinishView'"), 2131364911, "field 'mChangeFinishView'");
    target.mChangeEmptyView = finder.castView((View) finder.findRequiredView(source, 2131364910, "field 'mChangeEmptyView'"), 2131364910, "field 'mChangeEmptyView'");
    target.mTvNumber = finder.castView((View) finder.findRequiredView(source, 2131364457, "field 'mTvNumber'"), 2131364457, "field 'mTvNumber'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, 2131362042, "field 'mProgressBar'"), 2131362042, "field 'mProgressBar'");
    target.mTvProgressLabel = finder.castView((View) finder.findRequiredView(source, 2131364536, "field 'mTvProgressLabel'"), 2131364536, "field 'mTvProgressLabel'");
    target.mTvTimeHour = finder.castView((View) finder.findRequiredView(source, 2131364751, "field 'mTvTimeHour'"), 2131364751, "field 'mTvTimeHour'");
    target.mTvTimeMinute = finder.castView((View) finder.findRequiredView(source, 2131364753, "field 'mTvTimeMinute'"), 2131364753, "field 'mTvTimeMinute'");
    target.mTvTimeSecond = finder.castView((View) finder.findRequiredView(source, 2131364754, "field 'mTvTimeSecond'"), 2131364754, "field 'mTvTimeSecond'");
    target.mTvTimeLabel = finder.castView((View) finder.findRequiredView(source, 2131364752, "field 'mTvTimeLabel'"), 2131364752, "field 'mTvTimeLabel'");
    target.mTvSaleTaoCan = finder.castView((View) finder.findRequiredView(source, 2131364617, "field 'mTvSaleTaoCan'"), 2131364617, "field 'mTvSaleTaoCan'");
    target.mTvJifenDuihuan = finder.castView((View) finder.findRequiredView(source, 2131364272, "field 'mTvJifenDuihuan'"), 2131364272, "field 'mTvJifenDuihuan'");
    target.mIndicatorLeft = (View) finder.findRequiredView(source, 2131362527, "field 'mIndicatorLeft'");
    target.mIndicatorRight = (View) finder.findRequiredView(source, 2131362528, "field 'mIndicatorRight'");
    target.mPointJiFen = (View) finder.findRequiredView(source, 2131363371, "field 'mPointJiFen'");
    target.mPointCoupon = (View) finder.findRequiredView(source, 2131363370, "field 'mPointCoupon'");
    // One local is reused for both clickable views, because it is only needed to register a
    // listener.
    View view;
    view = (View) finder.findRequiredView(source, 2131361991, "method 'onBtnClick'");
    // DebouncingOnClickListener filters out taps that arrive in quick succession, so a burst of
    // taps reaches onBtnClick once; the clicked view is passed on so the target can switch on its
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onBtnClick(clicked);
      }
    });
    // The second clickable view shares the same handler; onBtnClick tells the two apart by view
    // id.
    view = (View) finder.findRequiredView(source, 2131362056, "method 'onBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onBtnClick(clicked);
      }
    });
  }

  /**
   * Reverses bind for all sixteen fields so the target no longer holds references to the view
   * hierarchy.
   */
  public void unbind(T target) {
    target.mChangeCouponView = null;
    target.mChangeFinishView = null;
    target.mChangeEmptyView = null;
    target.mTvNumber = null;
    target.mProgressBar = null;
    target.mTvProgressLabel = null;
    target.mTvTimeHour = null;
    target.mTvTimeMinute = null;
    target.mTvTimeSecond = null;
    target.mTvTimeLabel = null;
    target.mTvSaleTaoCan = null;
    target.mTvJifenDuihuan = null;
    target.mIndicatorLeft = null;
    target.mIndicatorRight = null;
    target.mPointJiFen = null;
    target.mPointCoupon = null;
  }
}
