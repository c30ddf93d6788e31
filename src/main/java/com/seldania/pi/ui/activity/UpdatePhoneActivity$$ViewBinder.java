/*
 * Wires UpdatePhoneActivity's top view, header and phone-message layout to its layout by numeric
 * id. It routes taps on one more view to onBackClicked through a debounced listener. unbind nulls
 * the three fields.
 */
package com.seldania.pi.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seldania.pi.ui.custom.HeaderLayout;
import com.seldania.pi.ui.widget.PhoneMsgLayout;

public class UpdatePhoneActivity$$ViewBinder<T extends UpdatePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopView needs no cast because its field type is View; the other two are cast to
    // HeaderLayout and PhoneMsgLayout.
    view = finder.findRequiredView(source, 2131363912, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, 2131362477, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, 2131362477, "field 'headerLayout'");
    view = finder.findRequiredView(source, 2131363364, "field 'phoneMsgLayout'");
    target.phoneMsgLayout = finder.castView(view, 2131363364, "field 'phoneMsgLayout'");
    view = finder.findRequiredView(source, 2131362488, "method 'onBackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onBackClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTopView = null;
    target.headerLayout = null;
    target.phoneMsgLayout = null;
  }
}
