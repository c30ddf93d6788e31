/*
 * Binds the buy-guide layout to its activity: bind stores the top view and header by id and routes
 * debounced btn_bottom clicks to target.onBtnClick, while btn_bottom keeps no field. unbind clears
 * the two stored fields. Each looked-up view must exist in source or bind fails.
 */
package com.seldania.pi.feature.knowledge.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.R;

public class KLBuyGuideActivity$$ViewBinder<T extends KLBuyGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.nav_header, "field 'mNavHeader'");
    target.mNavHeader = finder.castView(view, R.id.nav_header, "field 'mNavHeader'");
    view = finder.findRequiredView(source, R.id.btn_bottom, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mNavHeader = null;
  }
}
