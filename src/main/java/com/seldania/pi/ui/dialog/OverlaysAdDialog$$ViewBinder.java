/*
 * Binds OverlaysAdDialog's pager and page indicator and wires the close image to closeClick
 * through a debouncing listener. The pager's id comes from the imported R class, while the other
 * two ids are numeric. unbind clears both fields and leaves the close listener on its view.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.net.R;

public class OverlaysAdDialog$$ViewBinder<T extends OverlaysAdDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131362525, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, 2131362525, "field 'mIndicator'");
    view = finder.findRequiredView(source, 2131362586, "method 'closeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
