/*
 * Binds WishingHomeHeaderView. The marquee and its container are stored in fields, and eight more
 * views are found only so each can get a click listener that calls onHeaderItemClick. Each
 * listener is a ButterKnife DebouncingOnClickListener that passes the tapped view through, so the
 * target tells the eight buttons apart by id. findRequiredView throws with the quoted description
 * when an id is missing from the layout.
 */
package com.seldania.pi.feature.wishingWall.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.marquee.XMarqueeView;

public class WishingHomeHeaderView$$ViewBinder<T extends com.seldania.pi.feature.wishingWall.view.WishingHomeHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363204, "field 'mMarqueeView'");
    target.mMarqueeView = finder.<XMarqueeView>castView(view, 2131363204, "field 'mMarqueeView'");
    view = finder.findRequiredView(source, 2131363118, "field 'mLlMarqueeLayout'");
    target.mLlMarqueeLayout = finder.<LinearLayout>castView(view, 2131363118, "field 'mLlMarqueeLayout'");
    // No field is kept for the button views, so the local view variable is reused and only the
    // listener ties each button to the target.
    view = finder.findRequiredView(source, 2131362073, "method 'onHeaderItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361963, "method 'onHeaderItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362113, "method 'onHeaderItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362046, "method 'onHeaderItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361942, "method 'onHeaderItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131361987, "method 'onHeaderItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362071, "method 'onHeaderItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
    // The target switches on the view id rather than on the order of binding, so the lookup order
    // among the eight buttons has no effect.
    view = finder.findRequiredView(source, 2131362058, "method 'onHeaderItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderItemClick(v);
      }
    });
  }

  /**
   * Only the two stored fields exist to clear; the eight button listeners stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mMarqueeView = null;
    target.mLlMarqueeLayout = null;
  }
}
