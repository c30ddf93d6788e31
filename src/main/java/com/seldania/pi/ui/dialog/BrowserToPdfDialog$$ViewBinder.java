/*
 * Binds the frame layout that hosts the export WebView to mViewParent, failing in findRequiredView
 * if the layout lacks it; unbind clears the field.
 */
package com.seldania.pi.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.seldania.pi.R;

public class BrowserToPdfDialog$$ViewBinder<T extends BrowserToPdfDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout_web_print, "field 'mViewParent'");
    target.mViewParent = finder.castView(view, R.id.framelayout_web_print, "field 'mViewParent'");
  }

  @Override
  public void unbind(T target) {
    target.mViewParent = null;
  }
}
