/*
 * Finds the activity's views by id in the given source, casts each one to its field's type and
 * stores it, and sends clicks from three views to the activity's single onBtnClick handler. bind
 * also reads one dimension from the source's resources into dp44. unbind sets the seven view
 * fields back to null but leaves dp44 and the click listeners as they are.
 */
package com.seldania.pi.feature.wishingWall.activity;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyWishedListActivity$$ViewBinder<T extends com.seldania.pi.feature.wishingWall.activity.MyWishedListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: the description passed with the id names the field or method that
    // needs the view, and it is used in the failure message if no view has that id.
    view = finder.findRequiredView(source, 2131362477, "field 'mHeaderNav'");
    target.mHeaderNav = finder.castView(view, 2131362477, "field 'mHeaderNav'");
    view = finder.findRequiredView(source, 2131363795, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131363795, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131363466, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131363466, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, 2131363331, "field 'mHeaderView'");
    target.mHeaderView = finder.castView(view, 2131363331, "field 'mHeaderView'");
    view = finder.findRequiredView(source, 2131363335, "field 'mOptionPopView'");
    target.mOptionPopView = finder.castView(view, 2131363335, "field 'mOptionPopView'");
    view = finder.findRequiredView(source, 2131364912, "field 'mViewCloseOption' and method 'onBtnClick'");
    // This view is both stored and given a listener, so its description names both the field and
    // the method. No cast is needed because the field is a plain View.
    target.mViewCloseOption = view;
    // A debouncing listener ignores a click that comes right after one it has just handled, so a
    // quick double tap calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    // The next two views are not kept in fields. They only feed onBtnClick, which tells them apart
    // by id.
    view = finder.findRequiredView(source, 2131362107, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, 2131362108, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    // The dimension is resolved in pixels through the source's context, so it follows the device
    // density.
    Context context = finder.getContext(source);
    target.dp44 = context.getResources().getDimensionPixelSize(2131165378);
  }

  @Override
  public void unbind(T target) {
    target.mHeaderNav = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mHeaderView = null;
    target.mOptionPopView = null;
    target.mViewCloseOption = null;
  }
}
