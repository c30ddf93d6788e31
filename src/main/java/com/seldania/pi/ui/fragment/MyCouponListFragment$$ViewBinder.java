/*
 * Connects the list, refresh layout and empty layout of a MyCouponListFragment to its fields, and
 * routes the clicks of two buttons to its onBenClick.
 */
package com.seldania.pi.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.ui.custom.EmptyLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyCouponListFragment$$ViewBinder<T extends MyCouponListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the view for that number is missing, and the quoted text names the
    // field in the error; castView casts it to the field's type.
    view = finder.findRequiredView(source, 2131363645, "field 'rvCouponList'");
    target.rvCouponList = finder.castView(view, 2131363645, "field 'rvCouponList'");
    view = finder.findRequiredView(source, 2131363472, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131363472, "field 'refreshLayout'");
    view = finder.findRequiredView(source, 2131362311, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, 2131362311, "field 'emptyLayout'");
    view = finder.findRequiredView(source, 2131362092, "method 'onBenClick'");
    // DebouncingOnClickListener ignores a second tap that arrives while a first is still being
    // handled, so one quick double tap opens one activity; both buttons call the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBenClick(v);
      }
    });
    view = finder.findRequiredView(source, 2131362095, "method 'onBenClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBenClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three fields are cleared; the two click listeners stay on their views.
    target.rvCouponList = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
