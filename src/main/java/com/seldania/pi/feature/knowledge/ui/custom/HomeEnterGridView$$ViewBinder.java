/*
 * Connects a HomeEnterGridView to its recycler, title row, two tab titles and two indicator views,
 * routes clicks from three views to its onBtnClick, and reads two pixel sizes. bind must run
 * before the target uses any of these fields, and unbind clears only the view references.
 */
package com.seldania.pi.feature.knowledge.ui.custom;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeEnterGridView$$ViewBinder<T extends HomeEnterGridView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362455, "field 'mGridRecyclerView'");
    target.mGridRecyclerView = finder.castView(view, 2131362455, "field 'mGridRecyclerView'");
    view = finder.findRequiredView(source, 2131363884, "field 'mTitleLayout'");
    target.mTitleLayout = finder.castView(view, 2131363884, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, 2131363883, "field 'mTitleBaiKe'");
    target.mTitleBaiKe = finder.castView(view, 2131363883, "field 'mTitleBaiKe'");
    view = finder.findRequiredView(source, 2131363886, "field 'mTitleZhuanye'");
    target.mTitleZhuanye = finder.castView(view, 2131363886, "field 'mTitleZhuanye'");
    // The indicators are plain views, so no cast is needed.
    view = finder.findRequiredView(source, 2131362526, "field 'mIndicatorBaiKe'");
    target.mIndicatorBaiKe = view;
    view = finder.findRequiredView(source, 2131362530, "field 'mIndicatorZhuanye'");
    target.mIndicatorZhuanye = view;
    view = finder.findRequiredView(source, 2131362005, "method 'onBtnClick'");
    // Each click passes through ButterKnife's debouncing listener before reaching onBtnClick,
    // which applies its own fast-double-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131361920, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, 2131362114, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
    // Both sizes are set only here, so they are 0 until bind runs; the target's item decoration
    // reads them right after binding.
    Resources res = finder.getContext(source).getResources();
    target.dp12 = res.getDimensionPixelSize(2131165363);
    target.dp15 = res.getDimensionPixelSize(2131165367);
  }

  @Override
  public void unbind(T target) {
    // The click listeners installed in bind stay on their views, since only the fields are
    // cleared.
    target.mGridRecyclerView = null;
    target.mTitleLayout = null;
    target.mTitleBaiKe = null;
    target.mTitleZhuanye = null;
    target.mIndicatorBaiKe = null;
    target.mIndicatorZhuanye = null;
  }
}
