/*
 * Connects the three views a MyCouponInvalidFragment uses to its fields through ButterKnife's
 * Finder, and clears those fields again on unbind.
 */
package com.seldania.pi.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.ui.custom.EmptyLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyCouponInvalidFragment$$ViewBinder<T extends MyCouponInvalidFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the view for that number is absent, and the quoted text names the
    // field in the error; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131362311, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, 2131362311, "field 'emptyLayout'");
    view = finder.findRequiredView(source, 2131362532, "field 'invalidCouponList'");
    target.invalidCouponList = finder.castView(view, 2131362532, "field 'invalidCouponList'");
    view = finder.findRequiredView(source, 2131363472, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131363472, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views, so the target must not use them after
    // unbind.
    target.emptyLayout = null;
    target.invalidCouponList = null;
    target.refreshLayout = null;
  }
}
