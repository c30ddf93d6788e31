/*
 * Binds and releases the three view fields of HomeKLEnterAdapter.ViewHolder. bind looks each view
 * up by numeric id in the source and casts it to the field's type. unbind nulls the same fields so
 * the holder no longer refers to those views.
 */
package com.seldania.pi.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class HomeKLEnterAdapter$ViewHolder$$ViewBinder<T extends HomeKLEnterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // lacking any of these views fails here instead of leaving a null field.
    view = finder.findRequiredView(source, 2131361920, "field 'mKlIvBaiKe'");
    target.mKlIvBaiKe = finder.castView(view, 2131361920, "field 'mKlIvBaiKe'");
    view = finder.findRequiredView(source, 2131362114, "field 'mKlIvZhuanYe'");
    target.mKlIvZhuanYe = finder.castView(view, 2131362114, "field 'mKlIvZhuanYe'");
    view = finder.findRequiredView(source, 2131362790, "field 'mIvStore'");
    target.mIvStore = finder.castView(view, 2131362790, "field 'mIvStore'");
  }

  @Override public void unbind(T target) {
    target.mKlIvBaiKe = null;
    target.mKlIvZhuanYe = null;
    target.mIvStore = null;
  }
}
