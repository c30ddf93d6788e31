/*
 * Finds each required child view of WishedOptionHeaderView by its resource id, casts it into the
 * matching target field, and hooks the two option rows up to the target's onHeaderItemClick.
 * findRequiredView throws, using the quoted description, when an id is absent, so the inflated
 * layout must hold all seven views. unbind nulls the same seven fields, so the target stops
 * holding the views once it is released.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WishedOptionHeaderView$$ViewBinder<T extends com.seldania.pi.feature.wishingWall.view.WishedOptionHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131364841, "field 'mTvWishingCount'");
    target.mTvWishingCount = finder.castView(view, 2131364841, "field 'mTvWishingCount'");
    view = finder.findRequiredView(source, 2131364468, "field 'mTvOptionCategory'");
    target.mTvOptionCategory = finder.castView(view, 2131364468, "field 'mTvOptionCategory'");
    view = finder.findRequiredView(source, 2131364474, "field 'mTvOptionStatus'");
    target.mTvOptionStatus = finder.castView(view, 2131364474, "field 'mTvOptionStatus'");
    view = finder.findRequiredView(source, 2131362712, "field 'mIvOptionCategoryAllow'");
    target.mIvOptionCategoryAllow = finder.castView(view, 2131362712, "field 'mIvOptionCategoryAllow'");
    view = finder.findRequiredView(source, 2131362716, "field 'mIvOptionStatusAllow'");
    target.mIvOptionStatusAllow = finder.castView(view, 2131362716, "field 'mIvOptionStatusAllow'");
    // This row is both stored in a field and used as a click source, so the same looked-up view
    // gets the listener without a second search.
    view = finder.findRequiredView(source, 2131363071, "field 'mLlCategory' and method 'onHeaderItemClick'");
    target.mLlCategory = finder.castView(view, 2131363071, "field 'mLlCategory'");
    // ButterKnife's DebouncingOnClickListener filters repeated taps and then calls doClick.
    // doClick passes the tapped view through, so the target can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131363159, "field 'mLlStatus' and method 'onHeaderItemClick'");
    target.mLlStatus = finder.castView(view, 2131363159, "field 'mLlStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the row views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mTvWishingCount = null;
    target.mTvOptionCategory = null;
    target.mTvOptionStatus = null;
    target.mIvOptionCategoryAllow = null;
    target.mIvOptionStatusAllow = null;
    target.mLlCategory = null;
    target.mLlStatus = null;
  }
}
