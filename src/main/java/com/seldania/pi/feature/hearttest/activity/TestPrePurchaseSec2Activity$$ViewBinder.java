/*
 * Connects TestPrePurchaseSec2Activity to its layout: bind looks up each view by resource id in
 * the given source, casts it to the type of the matching field and stores it there. It also routes
 * clicks on the blurred-background image and on the confirm button to the activity's onBtnClick.
 * unbind clears the same eleven view fields afterwards. bind needs the layout already set on the
 * source, because every lookup is required.
 */
package com.seldania.pi.feature.hearttest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class TestPrePurchaseSec2Activity$$ViewBinder<T extends com.seldania.pi.feature.hearttest.activity.TestPrePurchaseSec2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is absent from
    // the layout. A layout change that drops any of these ids therefore breaks binding instead of
    // leaving the field null.
    target.mTopView = finder.findRequiredView(source, R.id.view_top, "field 'mTopView'");
    target.mHeaderLayout = finder.castView(finder.findRequiredView(source, R.id.header_layout, "field 'mHeaderLayout'"), R.id.header_layout, "field 'mHeaderLayout'");
    target.mIvTopImage = finder.castView(finder.findRequiredView(source, R.id.iv_top_image, "field 'mIvTopImage'"), R.id.iv_top_image, "field 'mIvTopImage'");
    target.mTvTestTitle = finder.castView(finder.findRequiredView(source, R.id.tv_test_title, "field 'mTvTestTitle'"), R.id.tv_test_title, "field 'mTvTestTitle'");
    target.mTvTopLeft = finder.castView(finder.findRequiredView(source, R.id.tv_top_left, "field 'mTvTopLeft'"), R.id.tv_top_left, "field 'mTvTopLeft'");
    target.mTvTopRight = finder.castView(finder.findRequiredView(source, R.id.tv_top_right, "field 'mTvTopRight'"), R.id.tv_top_right, "field 'mTvTopRight'");
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mLayoutResult = finder.castView(finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'"), R.id.layout_result, "field 'mLayoutResult'");
    // This view is both stored in a field and given a click handler, so its description names both
    // uses for the error message.
    view = finder.findRequiredView(source, R.id.iv_blur_bg, "field 'mIvBlurBg' and method 'onBtnClick'");
    target.mIvBlurBg = finder.castView(view, R.id.iv_blur_bg, "field 'mIvBlurBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.mTvResultDetail = finder.castView(finder.findRequiredView(source, R.id.tv_result_detail, "field 'mTvResultDetail'"), R.id.tv_result_detail, "field 'mTvResultDetail'");
    target.mCvPurchase = finder.castView(finder.findRequiredView(source, R.id.cv_purchase, "field 'mCvPurchase'"), R.id.cv_purchase, "field 'mCvPurchase'");
    // No field keeps the confirm button; it is only a click source, and its clicks reach the same
    // onBtnClick as the blurred image.
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  /**
   * Releases the activity's references to its views; the click listeners remain set on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mHeaderLayout = null;
    target.mIvTopImage = null;
    target.mTvTestTitle = null;
    target.mTvTopLeft = null;
    target.mTvTopRight = null;
    target.mTvTitle = null;
    target.mLayoutResult = null;
    target.mIvBlurBg = null;
    target.mTvResultDetail = null;
    target.mCvPurchase = null;
  }
}
