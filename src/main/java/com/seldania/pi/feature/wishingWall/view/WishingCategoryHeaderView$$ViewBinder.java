/*
 * Binds the eight views of WishingCategoryHeaderView by resource id, casting each to the type of
 * its target field; no click handlers are set. A missing id makes findRequiredView throw with the
 * quoted field description, so the layout the target inflates must hold all eight ids. unbind
 * nulls exactly the fields that bind set.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldania.marquee.XMarqueeView;

public class WishingCategoryHeaderView$$ViewBinder<T extends com.seldania.pi.feature.wishingWall.view.WishingCategoryHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363204, "field 'mMarqueeView'");
    target.mMarqueeView = finder.<XMarqueeView>castView(view, 2131363204, "field 'mMarqueeView'");
    view = finder.findRequiredView(source, 2131364841, "field 'mTvWishingCount'");
    target.mTvWishingCount = finder.<TextView>castView(view, 2131364841, "field 'mTvWishingCount'");
    view = finder.findRequiredView(source, 2131364418, "field 'mTvNTitle'");
    target.mTvNTitle = finder.<TextView>castView(view, 2131364418, "field 'mTvNTitle'");
    view = finder.findRequiredView(source, 2131364417, "field 'mTvNContent'");
    target.mTvNContent = finder.<TextView>castView(view, 2131364417, "field 'mTvNContent'");
    view = finder.findRequiredView(source, 2131363118, "field 'mLlMarqueeLayout'");
    target.mLlMarqueeLayout = finder.<LinearLayout>castView(view, 2131363118, "field 'mLlMarqueeLayout'");
    // The outer frame and the inner layout are stored separately because the target gives each its
    // own background drawable per category.
    view = finder.findRequiredView(source, 2131362387, "field 'mCategoryOutsideLayout'");
    target.mCategoryOutsideLayout = finder.<FrameLayout>castView(view, 2131362387, "field 'mCategoryOutsideLayout'");
    view = finder.findRequiredView(source, 2131363526, "field 'mCategoryInnerLayout'");
    target.mCategoryInnerLayout = finder.<RelativeLayout>castView(view, 2131363526, "field 'mCategoryInnerLayout'");
    view = finder.findRequiredView(source, 2131362752, "field 'mIvRightImage'");
    target.mIvRightImage = finder.<ImageView>castView(view, 2131362752, "field 'mIvRightImage'");
  }

  /**
   * setWishingCount, getCountStr and setMarqueeHidden check their views for null, but
   * setTopViewStyle and setData dereference theirs directly, so those two must not run after this.
   */
  @Override public void unbind(T target) {
    target.mMarqueeView = null;
    target.mTvWishingCount = null;
    target.mTvNTitle = null;
    target.mTvNContent = null;
    target.mLlMarqueeLayout = null;
    target.mCategoryOutsideLayout = null;
    target.mCategoryInnerLayout = null;
    target.mIvRightImage = null;
  }
}
