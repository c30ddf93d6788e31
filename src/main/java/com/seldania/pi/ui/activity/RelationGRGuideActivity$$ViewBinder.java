/*
 * Binds RelationGRGuideActivity's top spacer, header, round view and scroll view by resource id.
 * It wires the back button to onBackClick through a debounced listener, and unbind nulls the four
 * view fields.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RelationGRGuideActivity$$ViewBinder<T extends RelationGRGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362467, "field 'mHeaderLayout'");
    target.mHeaderLayout = finder.castView(view, 2131362467, "field 'mHeaderLayout'");
    view = finder.findRequiredView(source, 2131364942, "field 'mViewRound'");
    // mViewRound stays a plain View, so no cast is needed. The activity resizes it in onCreate.
    target.mViewRound = view;
    view = finder.findRequiredView(source, 2131363696, "field 'mScrollView'");
    // The header and scroll view are cast, because the activity uses their layout parameters and
    // scroll listener.
    target.mScrollView = finder.castView(view, 2131363696, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131362488, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTopView = null;
    target.mHeaderLayout = null;
    target.mViewRound = null;
    target.mScrollView = null;
  }
}
