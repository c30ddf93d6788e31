/*
 * Binds four view fields of a BrowserActivity. bind asks the ButterKnife finder for each view in
 * the given source, and the finder requires that view to exist. It then casts the view and stores
 * it on the target. unbind sets the same four fields back to null so the target stops holding the
 * views.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class BrowserActivity$$ViewBinder<T extends BrowserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131362477, "field 'mHlHeader'");
    target.mHlHeader = finder.castView(view, 2131362477, "field 'mHlHeader'");
    view = finder.findRequiredView(source, 2131364962, "field 'mViewParent'");
    target.mViewParent = finder.castView(view, 2131364962, "field 'mViewParent'");
    view = finder.findRequiredView(source, 2131363917, "field 'mTouchView'");
    target.mTouchView = finder.castView(view, 2131363917, "field 'mTouchView'");
    view = finder.findRequiredView(source, 2131362311, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131362311, "field 'mEmptyLayout'");
  }

  @Override public void unbind(T target) {
    target.mHlHeader = null;
    target.mViewParent = null;
    target.mTouchView = null;
    target.mEmptyLayout = null;
  }
}
