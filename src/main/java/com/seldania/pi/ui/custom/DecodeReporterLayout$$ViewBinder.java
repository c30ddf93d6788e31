/*
 * Fills and clears the seven view fields of a DecodeReporterLayout target. bind looks up each view
 * by id through the Finder, which fails if the view is absent, and casts it to the field's type.
 * unbind sets the same seven fields back to null, so the target no longer holds the views.
 */
package com.seldania.pi.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DecodeReporterLayout$$ViewBinder<T extends com.seldania.pi.ui.custom.DecodeReporterLayout>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string passed with each id names the field and is used in the error message when the
    // lookup or cast fails.
    view = finder.findRequiredView(source, 2131364759, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131364759, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131364019, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, 2131364019, "field 'mTvCode'");
    view = finder.findRequiredView(source, 2131364284, "field 'mTvLabel'");
    target.mTvLabel = finder.castView(view, 2131364284, "field 'mTvLabel'");
    view = finder.findRequiredView(source, 2131364031, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, 2131364031, "field 'mTvContent'");
    view = finder.findRequiredView(source, 2131362661, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, 2131362661, "field 'mIvImage'");
    view = finder.findRequiredView(source, 2131364921, "field 'mLlTop'");
    // mLlTop and mLineView are declared as plain View fields, so these two need no cast.
    target.mLlTop = view;
    view = finder.findRequiredView(source, 2131363056, "field 'mLineView'");
    target.mLineView = view;
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvCode = null;
    target.mTvLabel = null;
    target.mTvContent = null;
    target.mIvImage = null;
    target.mLlTop = null;
    target.mLineView = null;
  }
}
